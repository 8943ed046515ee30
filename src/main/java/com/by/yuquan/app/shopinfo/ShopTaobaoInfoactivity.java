/*
 * Fills the item detail screen straight from the map passed as extra "good", with no request of
 * its own, and wires the share button to pass that same map on. When showsComments allows it, adds
 * the comment fragment with the item's id and type as arguments; subclasses switch the fragment
 * off by overriding showsComments.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

import java.util.HashMap;

/**
 * An item's detail (extra "good": the item's map): picture, title, prices, coupon and earnings,
 * the shop and comments below, and the share button that opens ShareActivityV3_2.
 */
public class ShopTaobaoInfoactivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_info_layout);
        setTitleName("商品详情");
        HashMap good = (HashMap) getIntent().getSerializableExtra("good");
        Glide.with(this).load(good.get("thumb")).into((ImageView) findViewById(R.id.goods_img));
        ((TextView) findViewById(R.id.goods_title)).setText(String.valueOf(good.get("title")));
        ((TextView) findViewById(R.id.goods_price)).setText("券后 ¥" + good.get("coupon_price") + "   原价 ¥" + good.get("zk_final_price"));
        ((TextView) findViewById(R.id.goods_info)).setText(good.get("coupon_money") + "元券   已售 " + good.get("volume")
                + "   预估多彩积分" + good.get("commission_money"));
        findViewById(R.id.share_btn).setOnClickListener(v ->
                startActivity(new Intent(this, ShareActivityV3_2.class).putExtra("good", good)));
        // Only on first creation: after a recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a second one.
        if (showsComments() && savedInstanceState == null) {
            Bundle args = new Bundle();
            // String.valueOf turns a missing id or type into the text null.
            args.putString("id", String.valueOf(good.get("id")));
            args.putString("type", String.valueOf(good.get("type")));
            ShopTaoBaoCommentFragment comments = new ShopTaoBaoCommentFragment();
            comments.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.comment_container, comments).commit();
        }
    }

    /** Taobao and Tmall items show their shop and comments. */
    protected boolean showsComments() {
        return true;
    }
}

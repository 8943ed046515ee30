/*
 * Loads the shop and first-comment summary of one item once the view is made, and fills the view
 * from the reply. onCreateView reads the arguments, sets the platform logo and starts the request.
 * Both outcomes are posted to the main thread and go through show, which switches the shop and
 * comment blocks between their filled and empty rows. show also sets shopId, which gotoShop and
 * gotoShopGoods need before they do anything.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.service.GoodsService;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The shop of a Taobao or Tmall item (arguments "id", "type") with its three scores, and the
 * item's comment count and first comment with its pictures, from the server; else the no-shop /
 * no-comment rows. gotoShop, gotoShopGoods and lookcomment open those H5 pages.
 */
public class ShopTaoBaoCommentFragment extends BaseFragment {

    /** The views the binding sets. */
    MyNineGridLayout shopcomment_layout_nine_grid;
    TextView totalCount, time_goodinfo, userName, pinglun_content, shopName, score_1, score_2, score_3,
            gotoshopgoods_list, score_1_txt, score_2_txt, score_3_txt, gotoShop;
    ImageView user_logo, shopIcon, shopcomment_from_logo, form_shop_icon_img;
    RelativeLayout rl_score1, rl_score2, rl_score3;
    LinearLayout score_layout, ll_no_pl_detail, ll_ok_pl_detail, ll_no_dp_detail, ll_ok_dp_detail;

    /**
     * Posts reply handling to the main thread, so show touches views there whichever thread the
     * service calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String goodsId;
    private String shopId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shop_comment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        goodsId = getArguments().getString("id");
        // Type "12" picks the Tmall logo; any other value, a missing one included, picks the
        // Taobao logo, and both logo views get the same one.
        int logo = "12".equals(getArguments().getString("type")) ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon;
        form_shop_icon_img.setImageResource(logo);
        shopcomment_from_logo.setImageResource(logo);
        // Wrapping with this as the Lifeful drops the reply when the fragment is no longer alive.
        GoodsService.getInstance(getContext()).getShopComments(goodsId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                handler.post(() -> show(reply));
            }

            @Override
            public void fail(HashMap reply) {
                // A failure is shown the same way: unless its code is 0, show falls back to an
                // empty map and the no-shop and no-comment rows appear.
                handler.post(() -> show(reply));
            }
        }, this));
        return mView;
    }

    private void show(HashMap reply) {
        // A reply that lands after the binding was released (unbinder null) is ignored, so no
        // unbound view is touched.
        if (unbinder == null) {
            return;
        }
        // String.valueOf lets a numeric 0 and the text "0" both count as success; any other code,
        // or none, gives empty data.
        HashMap data = "0".equals(String.valueOf(reply.get("code"))) ? (HashMap) reply.get("data") : new HashMap();
        HashMap shop = (HashMap) data.get("shop");
        ll_ok_dp_detail.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        ll_no_dp_detail.setVisibility(shop == null ? View.VISIBLE : View.GONE);
        if (shop != null) {
            shopId = String.valueOf(shop.get("id"));
            shopName.setText(String.valueOf(shop.get("name")));
            Glide.with(this).load(shop.get("icon")).into(shopIcon);
            ArrayList<HashMap> scores = (ArrayList<HashMap>) shop.get("scores");
            TextView[] names = {score_1_txt, score_2_txt, score_3_txt};
            TextView[] values = {score_1, score_2, score_3};
            View[] rows = {rl_score1, rl_score2, rl_score3};
            for (int i = 0; i < rows.length; i++) {
                // Shows one row per score, up to three: with two scores, rows 1 and 2 are filled
                // and row 3 is hidden.
                rows[i].setVisibility(i < scores.size() ? View.VISIBLE : View.GONE);
                if (i < scores.size()) {
                    names[i].setText(String.valueOf(scores.get(i).get("name")));
                    values[i].setText(String.valueOf(scores.get(i).get("score")));
                }
            }
        }
        HashMap comment = (HashMap) data.get("comment");
        ll_ok_pl_detail.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        ll_no_pl_detail.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        // The count comes from data.total only when a comment exists; without one the title reads
        // 宝贝评价(0).
        totalCount.setText("宝贝评价(" + (comment == null ? 0 : data.get("total")) + ")");
        if (comment != null) {
            userName.setText(String.valueOf(comment.get("user")));
            time_goodinfo.setText(String.valueOf(comment.get("time")));
            pinglun_content.setText(String.valueOf(comment.get("content")));
            Glide.with(this).load(comment.get("avatar")).into(user_logo);
            shopcomment_layout_nine_grid.setUrlList((ArrayList<String>) comment.get("pics"));
        }
    }

    /** Opens the H5 page /mall/&lt;path&gt; titled label. */
    private void openPage(String path, String label) {
        // The address is the current base address plus /dist/#/mall/ and path, so path shop?id=42
        // ends in /dist/#/mall/shop?id=42.
        ActivityManager.getInstance().startWebPage(getActivity(), Url.getInstance().getBASEURL() + "/dist/#/mall/" + path, label);
    }

    public void gotoShop() {
        // Does nothing until show has received a shop, since shopId is set only there.
        if (shopId != null) {
            openPage("shop?id=" + shopId, "店铺");
        }
    }

    public void gotoShopGoods(View view) {
        if (shopId != null) {
            openPage("shopGoods?id=" + shopId, "全部宝贝");
        }
    }

    public void lookcomment() {
        // Needs no reply: goodsId is set from the arguments in onCreateView.
        openPage("comment?id=" + goodsId, "宝贝评价");
    }
}

/*
 * Binds product maps to item_super_brand_hao_sub rows and opens a detail screen when a row is
 * tapped. convert fills the price, points and coupon labels and loads the thumbnail through Glide
 * with a 3 dp rounded centre-crop. It then attaches a click listener to the row's main layout that
 * drops taps arriving within one second of the last accepted tap before calling openItem. openItem
 * is static, so it needs no adapter instance, only a context and an item map.
 */
package com.by.yuquan.app.classify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class SuperBrandHaoSubAdapter extends CommonAdapter<HashMap> {

    private Context context;
    private List<HashMap> datas;

    /**
     * Time in milliseconds of the last accepted tap. It is shared by every row of this adapter, so
     * a tap on any row within 1000 ms of the previous accepted tap on any row is ignored. It
     * starts at 0, so the first tap passes.
     */
    private long mLastClickTime = 0;

    public SuperBrandHaoSubAdapter(Context context, List<HashMap> mDatas) {
        super(context, R.layout.item_super_brand_hao_sub, mDatas);
        this.context = context;
        datas = mDatas;
    }

    @Override
    protected void convert(ViewHolder holder, final HashMap itemBean, int position) {
        holder.setText(R.id.tv_price, String.valueOf(itemBean.get("coupon_price")));
        holder.setText(R.id.yuguzhuang,"预估多彩积分"+itemBean.get("commission_money"));
        holder.setText(R.id.goods_coupon_money, itemBean.get("coupon_money")+"元券");
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(3)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(3)));
        Glide.with(context).load(itemBean.get("thumb")).apply(myOptions).into((ImageView) holder.getView(R.id.iv_img));
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long nowTime = System.currentTimeMillis();
                // Example: taps at 5000, 5800 and 6100 ms. The tap at 5800 is dropped (gap of 800)
                // and does not move the mark, so the tap at 6100 passes with a gap of 1100.
                if (nowTime - mLastClickTime > 1000) {
                    // 单击的操作
                    mLastClickTime = nowTime;
                } else {
                    return;
                }
                openItem(context, itemBean);

            }
        });

    }

    /** Opens the detail screen that matches the item's type, with the item as extra "good". */
    public static void openItem(Context context, HashMap itemBean) {
        // The type stays 11 when the value is missing or not an integer, which routes to the same
        // screen as code 12.
        int type=11;
        try {
            type= Integer.valueOf(String.valueOf(itemBean.get("type")));
        }catch (Exception e){}
        Intent intent=new Intent();
        switch (type){
            case 11://淘宝
            case 12://天猫
                intent.setClass(context, ShopTaobaoInfoactivity.class);
                break;
            case 21://京东
                intent.setClass(context, ShopJingDongInfoactivity.class);
                break;
            case 31://拼多多
                intent.setClass(context, ShopPddInfoactivity.class);
                break;
            // Unknown codes return before an intent is started, so the tap does nothing.
            default:
                return;
        }
        // The item is turned into JSON and parsed back, so the extra holds a new map rebuilt from
        // that JSON rather than the adapter's own object.
        intent.putExtra("good", new Gson().fromJson(new Gson().toJson(itemBean), HashMap.class));
        context.startActivity(intent);
    }

}

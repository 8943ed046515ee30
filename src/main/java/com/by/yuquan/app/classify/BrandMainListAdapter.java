/*
 * Binds each product map of a RecyclerView list to an item_brand_main_list row. CommonAdapter
 * inflates the row and calls convert for every position. convert reads string keys from the map
 * and writes them into the row's views. The thumbnail is loaded through Glide with a 3 dp rounded
 * centre-crop. The price, sold-count, coupon and points labels are built by string concatenation,
 * so a missing key shows as the text "null", and the integer "type" value picks which store logo
 * is drawn.
 */
package com.by.yuquan.app.classify;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.base.ScreenTools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps the context and list given to the constructor; the same list goes to CommonAdapter, which
 * reads the rows from it, so changes to it show after the adapter is notified.
 */
public class BrandMainListAdapter extends CommonAdapter<HashMap> {
    private Context context;
    private List<HashMap> datas;

    public BrandMainListAdapter(Context context, List<HashMap> datas) {
        super(context, R.layout.item_brand_main_list, datas);
        this.context = context;
        this.datas = datas;
    }


    @Override
    protected void convert(ViewHolder holder, HashMap goodsBaseBean, int position) {
        // Options are rebuilt on every bind. dip2px(3) turns 3 dp into pixels for the current
        // screen, and both transforms use that same radius.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(3)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(3)));
        Glide.with(context).load(goodsBaseBean.get("thumb")).apply(myOptions).into((ImageView) holder.getView(R.id.goodsLogo));
        holder.setText(R.id.goods_title, String.valueOf(goodsBaseBean.get("title")));

        holder.setText(R.id.good_yishou, "已售:" + goodsBaseBean.get("volume"));
        holder.setText(R.id.home_tuijian_jiage,goodsBaseBean.get("coupon_price")+"");
        holder.setText(R.id.home_tuijian_sc_jiage,goodsBaseBean.get("zk_final_price")+"");
        ((TextView)holder.getView(R.id.home_tuijian_sc_jiage)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setText(R.id.goods_title,goodsBaseBean.get("title")+"");

        holder.setText(R.id.goods_coupon_money, goodsBaseBean.get("coupon_money")+"元券");
        holder.setText(R.id.yuguzhuang,"预估多彩积分"+goodsBaseBean.get("commission_money"));
        //标识
        int type=11;
        // A missing key becomes the string "null", and a text such as "11.0" is not an integer, so
        // either case fails the parse and keeps the default 11.
        try {
            type= Integer.valueOf(String.valueOf(goodsBaseBean.get("type")));
        }catch (Exception e){}
        // Codes 11, 12, 21 and 31 each select their own logo resource; any other code, like a
        // failed parse, falls back to the case-11 logo.
        switch (type){
            case 11://淘宝
                holder.getView(R.id.form_shop_logo).setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12://天猫
                holder.getView(R.id.form_shop_logo).setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21://京东
                holder.getView(R.id.form_shop_logo).setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31://拼多多
                holder.getView(R.id.form_shop_logo).setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                holder.getView(R.id.form_shop_logo).setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }




    }



}

package com.by.yuquan.app.shopinfo;

/** The detail of a 京东 item: as the Taobao one, without the shop and comments. */
public class ShopJingDongInfoactivity extends ShopTaobaoInfoactivity {

    @Override
    protected boolean showsComments() {
        return false;
    }
}

package com.by.yuquan.app.shopinfo;

/** The detail of a 拼多多 item: as the Taobao one, without the shop and comments. */
public class ShopPddInfoactivity extends ShopTaobaoInfoactivity {

    @Override
    protected boolean showsComments() {
        return false;
    }
}

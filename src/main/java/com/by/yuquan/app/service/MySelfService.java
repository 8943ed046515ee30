package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MySelfService extends BaseService {

    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void getSecret(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SECRET, null, listener);
    }

    public void getAgreement(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().AGREEMENT, null, listener);
    }

    public void getGiftRule(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GIFT_RULE, null, listener);
    }

    public void getOrders(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_ORDERS, null, listener);
    }

    /** Changes the user's fields; an empty string leaves that field as it is. */
    public void changeUserInfo(String nickname, String realname, String avatar, String alipay, String mobile,
                               String wxNumber, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_CHANGE_INFO, params("nickname", nickname, "realname", realname, "avatar", avatar,
                "alipay", alipay, "mobile", mobile, "wx_number", wxNumber), listener);
    }

    /** The newest app version: version, download_url, content. */
    public void getNewestVersion(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_NEWEST_VERSION, null, listener);
    }
}

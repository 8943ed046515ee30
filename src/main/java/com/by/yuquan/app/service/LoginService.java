/*
 * Singleton service that posts the app-config, login, user-info and credit-info requests through
 * BaseService's token-carrying post.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class LoginService extends BaseService {

    private static LoginService instance;

    /**
     * Each call keeps the one instance but rebinds it to the application context, so post reads
     * TOKEN without holding an activity.
     */
    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void getAppConfig(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_CONFIG, null, listener);
    }

    /** type "mobile" with the phone number, or "wx" for the WeChat sign-in. */
    public void login(String type, String mobile, OnLoadListener<HashMap> listener) {
        // With type "wx" the mobile may be null; params then sends it as an empty value.
        post(Url.getInstance().LOGIN, params("type", type, "mobile", mobile), listener);
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_INFO, null, listener);
    }

    public void getUserCreditInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_CREDIT_INFO, null, listener);
    }
}

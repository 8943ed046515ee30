package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;

public class AppApplication extends Application {

    /** Switches from the server's app config: IS_MONEY, IS_ORDER. */
    public static HashMap USER_CONFIG;
    public static int IS_APP_STORE = 0;
    public static boolean isLevelYqmShow = true;
    /** The profile page's components, from the server's app config. */
    public static LinkedTreeMap MYSELFTCONFIG;
    public static List<HashMap> MESSAGE_TYPE;
    /** Text of the no-data views; the server's app config gives it. */
    public static String NODATA_TEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        // The server chosen in SettingIpActivity: 1 prod, 2 test, 3 the custom address.
        Url url = Url.getInstance();
        int ipState = (Integer) SharedPreferencesUtils.get(this, "ip_state", 2);
        if (ipState == 1) {
            url.BASEURL = "http://prod.service.example";
        } else if (ipState == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", url.BASEURL));
        } else {
            url.BASEURL = "http://test.service.example";
        }
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", url.BASEURL + "/dist/#"));
        url.setAttributeValue();
    }
}

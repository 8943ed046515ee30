package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Opens the page a link names. type "12": the web page at url, titled label; no type: url is a
 * path under Url.BASE_HTML_URL; type "1": url names a screen of this app (its class under
 * com.by.yuquan.app), an activity or a fragment shown in FragmentHostActivity.
 */
public class ActivityManager {

    public static final String TYPE_WEB = "12";
    public static final String TYPE_NATIVE = "1";

    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void startActivity(Context context, LinkedTreeMap link) {
        if (link == null) {
            return;
        }
        String type = link.get("type") == null ? "" : String.valueOf(link.get("type"));
        String url = String.valueOf(link.get("url"));
        String label = link.get("label") == null ? "" : String.valueOf(link.get("label"));
        Intent intent;
        if (TYPE_NATIVE.equals(type)) {
            try {
                Class<?> page = Class.forName(context.getPackageName() + "." + url);
                if (Fragment.class.isAssignableFrom(page)) {
                    intent = new Intent(context, FragmentHostActivity.class);
                    intent.putExtra(FragmentHostActivity.FRAGMENT, page.getName());
                } else {
                    intent = new Intent(context, page);
                }
            } catch (ClassNotFoundException e) {
                return;
            }
            for (Object key : link.keySet()) {
                intent.putExtra(String.valueOf(key), String.valueOf(link.get(key)));
            }
        } else {
            intent = new Intent(context, AutoWebViewActivity1.class);
            intent.putExtra("url", TextUtils.isEmpty(type) ? Url.getInstance().BASE_HTML_URL + url : url);
            intent.putExtra("label", label);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the web page at url, titled label. */
    public void startWebPage(Context context, String url, String label) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("type", TYPE_WEB);
        link.put("url", url);
        link.put("label", label);
        startActivity(context, link);
    }
}

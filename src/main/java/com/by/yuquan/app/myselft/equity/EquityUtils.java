/*
 * Builds the intent for the membership equity page, a server web page opened in
 * AutoWebViewActivity1 with a fixed title.
 */
package com.by.yuquan.app.myselft.equity;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

/**
 * The equity (upgrade) page, a web page of the server's.
 */
public class EquityUtils {

    public static Intent getEquityIntent(Activity activity) {
        Intent intent = new Intent(activity, AutoWebViewActivity1.class);
        // The address is the configured base URL plus a fixed route, so it follows whatever server
        // Url is set to.
        intent.putExtra("url", Url.getInstance().getBASEURL() + "/dist/#/mall/equity");
        intent.putExtra("label", "会员权益");
        return intent;
    }
}

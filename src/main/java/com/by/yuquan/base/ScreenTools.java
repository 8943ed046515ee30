/*
 * Converts dp to pixels via DpPxUtils, holding only the application context; instance() builds a
 * new object on every call.
 */
package com.by.yuquan.base;

import android.content.Context;

public class ScreenTools {

    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int dip2px(int dp) {
        return DpPxUtils.dip2px(context, dp);
    }
}

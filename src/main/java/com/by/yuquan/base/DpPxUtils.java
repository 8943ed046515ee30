/*
 * Converts dp to whole pixels, rounding: 7dp at density 1.5 gives 10.5 + 0.5 = 11.
 */
package com.by.yuquan.base;

import android.content.Context;

public class DpPxUtils {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}

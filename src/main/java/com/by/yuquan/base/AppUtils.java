/*
 * Gives the installed package's version name, or an empty string when it cannot be read, and
 * separately the fixed server API version.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtils {

    /** Version of the server API this app speaks. */
    private static final String APP_VERSION = "v1";

    public static String getVerName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }
}

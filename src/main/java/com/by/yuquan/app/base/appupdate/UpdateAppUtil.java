/*
 * Asks MySelfService for the newest released version and compares it with this app's version name.
 * The outcome goes as an empty message, NEW_VERSION or NO_UPDATE, to the caller's handler, and
 * when install is true the user also gets a download dialog or a toast. Replies are handled on the
 * main thread, and each getInstance call builds a new object around the given context.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Checks the server's newest app version against this app's: tells the handler what=0 when it is
 * newer, 201 when not; asked to install, offers the download link of a newer version.
 */
public class UpdateAppUtil {

    public static final int NEW_VERSION = 0;
    public static final int NO_UPDATE = 201;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    public static UpdateAppUtil getInstance(Context context) {
        return new UpdateAppUtil(context);
    }

    /**
     * handler may be null, and with install false the check shows nothing to the user. A failed
     * request sends nothing to the handler.
     */
    public void updateApp(boolean install, Handler handler) {
        MySelfService.getInstance(context).getNewestVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                main.post(() -> {
                    // A reply whose code is not "0" goes the failure path: no handler message, and
                    // only a toast with the server's msg when install is set.
                    if (!"0".equals(String.valueOf(reply.get("code")))) {
                        fail(reply);
                        return;
                    }
                    HashMap data = (HashMap) reply.get("data");
                    // Newer only when strictly greater, so an equal version counts as no update.
                    boolean newer = compare(String.valueOf(data.get("version")), AppUtils.getVerName(context)) > 0;
                    if (handler != null) {
                        handler.sendEmptyMessage(newer ? NEW_VERSION : NO_UPDATE);
                    }
                    // alive keeps the dialog and the toast from being shown when the context is an
                    // activity that is already finishing.
                    if (install && alive()) {
                        if (newer) {
                            offer(data);
                        } else {
                            ToastUtils.showCenter(context, "已是最新版本");
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap reply) {
                main.post(() -> {
                    if (install && alive()) {
                        ToastUtils.showCenter(context, "检查更新失败：" + reply.get("msg"));
                    }
                });
            }
        });
    }

    private boolean alive() {
        // A context that is not an activity always counts as alive.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    private void offer(HashMap data) {
        String content = "新版本 " + data.get("version") + "\n" + data.get("content");
        // Confirm opens the download link as a web page titled 下载新版本; cancel only closes the
        // dialog.
        new CommomDialog(context, R.style.dialog, content, (dialog, confirm) -> {
            if (confirm) {
                ActivityManager.getInstance().startWebPage(context, String.valueOf(data.get("download_url")), "下载新版本");
            }
        }).setTitle("发现新版本").show();
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        // Splits on dots and compares part by part, with a missing part counting as 0, so "1.2"
        // equals "1.2.0" and "1.10.0" beats "1.9.3" (10 - 9 = 1). Only the sign matters; the value
        // is the difference at the first unequal part.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped before parsing, so "3-beta" counts as 3; a part with no
            // digits, or too many digits for an int, counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

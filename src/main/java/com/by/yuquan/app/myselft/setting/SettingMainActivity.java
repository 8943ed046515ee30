/*
 * On create the page shows the cached USERINFO at once, then asks the server and, on code "0",
 * overwrites the cache with the reply's data and redraws. Nickname and real-name edits go to the
 * server; on success the cached JSON is patched and redrawn without a new fetch. The cache size is
 * the sum of the file sizes in Glide's photo cache folder. Clearing empties the memory cache on
 * the main thread and the disk cache on a worker thread, then recounts. Sign-out blanks TOKEN and
 * USERINFO and closes the page, and most other rows open H5 pages under the base URL.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Settings: the signed-in user's details (refreshed from the server and cached as USERINFO), their
 * editing, the server address, the image cache, the update check and the sign-out; the remaining
 * rows open their H5 pages.
 */
public class SettingMainActivity extends BaseActivity {

    /**
     * The request code for the WeChat number screen; onActivityResult acts only on this code
     * together with result code 2.
     */
    private static final int WX_REQUEST = 1;

    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView userid;
    public TextView nicheng_text;
    public TextView wxNumber_text;
    public ImageView user_logo;
    public TextView totalcachesize;
    public TextView weixin_right_txt;
    public RelativeLayout bingding_mobile_layout;
    public TextView bingding_mobile_txt;
    public TextView bingding_zfb_txt;
    public TextView zfbNumber_text;
    public TextView weixin_binding_right_txt;
    public TextView versionName;
    public TextView taobao_shouquan;
    public TextView realname_label;
    public TextView realname_text;
    public TextView changeRealname;
    public RelativeLayout setting_ip;

    /**
     * Bound to the main looper, so posts from network callbacks and from the cache-clearing thread
     * reach the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        versionName.setText("V" + AppUtils.getVerName(this));
        // The cached copy shows first, so the page is not blank while the request is out.
        showUser(userInfo());
        showCacheSize();
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                if ("0".equals(String.valueOf(reply.get("code")))) {
                    // The data is turned back into JSON text, the same form userInfo parses when
                    // it reads the cache.
                    String json = new Gson().toJson(reply.get("data"));
                    handler.post(() -> {
                        SharedPreferencesUtils.put(SettingMainActivity.this, "USERINFO", json);
                        showUser(userInfo());
                    });
                }
            }

            @Override
            public void fail(HashMap reply) {
            }
        }, this));
    }

    private JsonObject userInfo() {
        try {
            // An empty USERINFO makes Gson return null and text that is not JSON throws; both give
            // an empty object, so callers always get a non-null one.
            JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), JsonObject.class);
            return user == null ? new JsonObject() : user;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String field(JsonObject user, String key) {
        JsonElement value = user.get(key);
        // A missing key or a JSON null reads as an empty string, which drives the "not set" labels
        // below.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void showUser(JsonObject user) {
        userid.setText(field(user, "id"));
        nicheng_text.setText(field(user, "nickname"));
        String wx = field(user, "wx_number");
        wxNumber_text.setText(wx);
        weixin_right_txt.setText(TextUtils.isEmpty(wx) ? "未设置" : "修改");
        String alipay = field(user, "alipay");
        zfbNumber_text.setText(alipay);
        bingding_zfb_txt.setText(TextUtils.isEmpty(alipay) ? "未绑定" : "已绑定");
        bingding_mobile_txt.setText(field(user, "mobile"));
        String realname = field(user, "realname");
        realname_text.setText(realname);
        changeRealname.setText(TextUtils.isEmpty(realname) ? "设置" : "修改");
        // The error and fallback images both put the default logo in place of an avatar that
        // cannot be shown.
        Glide.with(this).load(field(user, "avatar"))
                .apply(RequestOptions.circleCropTransform().error(R.mipmap.userlogo_default).fallback(R.mipmap.userlogo_default))
                .into(user_logo);
    }

    private void showCacheSize() {
        File dir = Glide.getPhotoCacheDir(this);
        long size = dir == null ? 0 : size(dir);
        // Divides twice by 1024: 3,145,728 bytes reads "3.00MB". Locale.US keeps a dot as the
        // decimal mark.
        totalcachesize.setText(String.format(Locale.US, "%.2fMB", size / 1024f / 1024f));
    }

    /**
     * Adds file lengths recursively; a folder whose listFiles returns null counts as zero.
     */
    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    public void onSettingIPClcik(android.view.View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void addWeiNumber() {
        startActivityForResult(new Intent(this, WeixNumberActivity.class), WX_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying a non-empty number changes the two views; USERINFO itself is left
        // as it was.
        if (requestCode == WX_REQUEST && resultCode == 2 && data != null) {
            String wx = data.getStringExtra("wx_number");
            if (!TextUtils.isEmpty(wx)) {
                wxNumber_text.setText(wx);
                weixin_right_txt.setText("修改");
            }
        }
    }

    public void changeNickname() {
        edit("修改昵称", nicheng_text, "nickname");
    }

    public void changeRealname() {
        edit("修改真实姓名", realname_text, "realname");
    }

    /** Asks for the new value, sends it as the nickname or the real name and shows the result. */
    private void edit(String title, TextView shown, String field) {
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setText(shown.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String value = input.getText().toString().trim();
                    // The input is trimmed, and blank input is rejected before any request is
                    // sent.
                    if (value.isEmpty()) {
                        ToastUtils.showCenter(this, "内容不能为空");
                        return;
                    }
                    boolean nickname = "nickname".equals(field);
                    // Only one of the first two arguments carries the value: nickname first, real
                    // name second. The other, and the remaining four, are empty.
                    MySelfService.getInstance(this).changeUserInfo(nickname ? value : "", nickname ? "" : value, "", "", "", "",
                            new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                                @Override
                                public void success(HashMap reply) {
                                    handler.post(() -> changed(reply, field, value));
                                }

                                @Override
                                public void fail(HashMap reply) {
                                    // Failures also go through changed, whose code check shows the
                                    // reply's msg.
                                    handler.post(() -> changed(reply, field, value));
                                }
                            }, this));
                }).show();
    }

    private void changed(HashMap reply, String field, String value) {
        if (!"0".equals(String.valueOf(reply.get("code")))) {
            ToastUtils.showCenter(this, "修改失败：" + reply.get("msg"));
            return;
        }
        JsonObject user = userInfo();
        // Patches only the edited field in the cached copy, keeping the rest of the user's data.
        user.addProperty(field, value);
        SharedPreferencesUtils.put(this, "USERINFO", user.toString());
        showUser(user);
        ToastUtils.showCenter(this, "修改成功");
    }

    public void clearMemory() {
        // Glide clears memory on the main thread but its disk cache on a background thread, hence
        // the split.
        Glide.get(this).clearMemory();
        new Thread(() -> {
            Glide.get(this).clearDiskCache();
            handler.post(() -> {
                // The page may have closed while the disk cache was being cleared.
                if (isAlive()) {
                    showCacheSize();
                    ToastUtils.showCenter(this, "清除成功");
                }
            });
        }).start();
    }

    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    public void exitLoginClick() {
        // Blanked rather than removed; userInfo then reads the empty text as an empty object.
        SharedPreferencesUtils.put(this, "TOKEN", "");
        SharedPreferencesUtils.put(this, "USERINFO", "");
        finish();
    }

    private void openH5(String name, String label) {
        // "bindMobile" opens the base URL followed by "/dist/#/mall/bindMobile", titled with the
        // label.
        ActivityManager.getInstance().startWebPage(this, Url.getInstance().getBASEURL() + "/dist/#/mall/" + name, label);
    }

    public void onEditBtnClick() { openH5("editInfo", "编辑资料"); }
    public void setMobile() { openH5("bindMobile", "绑定手机号"); }
    public void settingMsgRemid() { openH5("messageRemind", "消息提醒"); }
    public void bindingZFB() { openH5("bindAlipay", "绑定支付宝"); }
    public void bindingWX() { openH5("bindWechat", "绑定微信"); }
    public void myLabelClick() { openH5("myLabel", "我的标签"); }
    public void chagedPhone() { openH5("changePhone", "修改手机号"); }
    public void chagedPWD() { openH5("changePassword", "修改登录密码"); }
    public void setTransactionPWD() { openH5("transactionPassword", "设置交易密码"); }
    public void setPrivacy() { openH5("privacySettings", "隐私设置"); }
    public void taobaorenzheng() { openH5("taobaoAuth", "淘宝授权"); }
}

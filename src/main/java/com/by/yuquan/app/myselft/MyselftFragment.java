/*
 * Shows the profile header: avatar, name, invite code, level and four earnings figures. On every
 * resume it first draws from the USERINFO JSON cached in shared preferences. Then, if a TOKEN is
 * stored, it asks LoginService for fresh user data, caches it and redraws. showUser treats a null
 * map as logged out, hiding the level and invite rows and showing the login prompt. The click
 * handlers use cachedUser() to decide between opening the login page and the settings page, copy
 * the invite code, and open the earnings page through ActivityManager.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The older profile page: the user's name, invite code, level and four earnings figures, from the
 * cached USERINFO and then the server; logged out it asks to log in.
 */
public class MyselftFragment extends BaseFragment {

    public ImageView user_logo;
    public TextView userName;
    public TextView user_yqm;
    public TextView benyuyugu;
    public TextView shangyueyugu;
    public TextView shangyuejiesuan;
    public TextView jinriyugu;
    public TextView user_level;
    public LinearLayout group;
    public LinearLayout lv_layout;
    public RelativeLayout yqm_layout;

    /**
     * Main-looper handler, so redraws posted from the service reply run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myselftfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("个人中心");
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached copy is drawn first, so the page shows something at once; the network reply
        // then overwrites it.
        showUser(cachedUser());
        // With no stored token the server is not asked at all, and the page stays as the cache
        // left it.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            return;
        }
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                // Only a code "0" reply whose data is a map is used; any other reply or a failure
                // leaves the cached view untouched.
                if ("0".equals(String.valueOf(reply.get("code"))) && reply.get("data") instanceof HashMap) {
                    HashMap user = (HashMap) reply.get("data");
                    handler.post(() -> {
                        // The fragment may have left or lost its view while the request ran; the
                        // cache is only rewritten and the page only redrawn when both are still
                        // there.
                        if (isAlive() && mView != null) {
                            SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(user));
                            showUser(user);
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap reply) {
            }
        }, this));
    }

    /**
     * A cache that fails to parse yields null, which the rest of the class reads as logged out.
     */
    private HashMap cachedUser() {
        try {
            return new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", "")), HashMap.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Missing and empty values both give the fallback; a null check is needed because
     * String.valueOf(null) would be the text "null" and pass the empty test. For example, a map
     * with nickname "" and mobile "13800000000" shows the mobile number.
     */
    private static String text(HashMap user, String key, String fallback) {
        Object value = user.get(key);
        return value == null || TextUtils.isEmpty(String.valueOf(value)) ? fallback : String.valueOf(value);
    }

    private void showUser(HashMap user) {
        boolean in = user != null;
        lv_layout.setVisibility(in ? View.VISIBLE : View.GONE);
        yqm_layout.setVisibility(in ? View.VISIBLE : View.GONE);
        if (!in) {
            // An empty map lets the same text() calls below run for the logged-out case, so each
            // figure shows its fallback, such as "0.00".
            user = new HashMap();
            userName.setText("点击登录");
        } else {
            // Name falls back from nickname to mobile to a placeholder, as the inner text() call
            // is the outer one's fallback.
            userName.setText(text(user, "nickname", text(user, "mobile", "暂无昵称")));
        }
        user_yqm.setText(text(user, "invite_code", ""));
        user_level.setText(text(user, "lvTitle", ""));
        jinriyugu.setText(text(user, "today_payment_share", "0.00"));
        benyuyugu.setText(text(user, "thismonth_payment", "0.00"));
        shangyueyugu.setText(text(user, "last_month_payment", "0.00"));
        shangyuejiesuan.setText(text(user, "last_month_Settlement", "0.00"));
        // Logged out, null is loaded, which Glide answers with the fallback drawable; a failing
        // avatar URL gets the same default image through error().
        Glide.with(this).load(in ? user.get("avatar") : null)
                .apply(RequestOptions.circleCropTransform().error(R.mipmap.userlogo_default).fallback(R.mipmap.userlogo_default))
                .into(user_logo);
    }

    public void onLoginClick(View view) {
        // Opens sign-in only when nothing is cached; a logged-in tap does nothing.
        if (cachedUser() == null) {
            startActivity(new Intent(getContext(), MyLoginSelectActivity.class));
        }
    }

    public void settingClick() {
        // Settings require a cached user; without one the tap goes to sign-in instead.
        Class<?> page = cachedUser() == null ? MyLoginSelectActivity.class : SettingMainActivity.class;
        startActivity(new Intent(getContext(), page));
    }

    public void onFuzhiClick() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the invite code view shows, which is empty when logged out.
        cm.setPrimaryClip(ClipData.newPlainText("text", user_yqm.getText().toString()));
        ToastUtils.showCenter(getContext(), "复制成功");
    }

    /** Opens the earnings details. */
    public void onProfotClick() {
        // The target is described as a map of type, class path and label for ActivityManager to
        // resolve, rather than started by class here.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("type", ActivityManager.TYPE_NATIVE);
        link.put("url", "myselft.profit.v3.ProfitMainActivity");
        link.put("label", "收益明细");
        ActivityManager.getInstance().startActivity(getContext(), link);
    }
}

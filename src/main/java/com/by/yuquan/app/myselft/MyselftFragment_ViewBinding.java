package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyselftFragment_ViewBinding implements Unbinder {
    private MyselftFragment target;

    private View viewUserLogo;
    private View viewLoginLayout;
    private View viewMyselftSetting;
    private View viewLookDetails;
    private View viewFuzhi;

    @UiThread
    public MyselftFragment_ViewBinding(MyselftFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.user_logo, "field 'user_logo' and method 'onLoginClick'");
        target.user_logo = Utils.castView(view, R.id.user_logo, "field 'user_logo'", ImageView.class);
        viewUserLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick(p0);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.user_yqm = Utils.findRequiredViewAsType(source, R.id.user_yqm, "field 'user_yqm'", TextView.class);
        target.benyuyugu = Utils.findRequiredViewAsType(source, R.id.benyuyugu, "field 'benyuyugu'", TextView.class);
        target.shangyueyugu = Utils.findRequiredViewAsType(source, R.id.shangyueyugu, "field 'shangyueyugu'", TextView.class);
        target.shangyuejiesuan = Utils.findRequiredViewAsType(source, R.id.shangyuejiesuan, "field 'shangyuejiesuan'", TextView.class);
        target.jinriyugu = Utils.findRequiredViewAsType(source, R.id.jinriyugu, "field 'jinriyugu'", TextView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.grounp, "field 'group'", LinearLayout.class);
        target.lv_layout = Utils.findRequiredViewAsType(source, R.id.lv_layout, "field 'lv_layout'", LinearLayout.class);
        target.yqm_layout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqm_layout'", RelativeLayout.class);
        viewLoginLayout = Utils.findRequiredView(source, R.id.login_layout, "method 'onLoginClick'");
        viewLoginLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick(p0);
            }
        });
        viewMyselftSetting = Utils.findRequiredView(source, R.id.myselft_setting, "method 'settingClick'");
        viewMyselftSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick();
            }
        });
        viewLookDetails = Utils.findRequiredView(source, R.id.lookDetails, "method 'onProfotClick'");
        viewLookDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfotClick();
            }
        });
        viewFuzhi = Utils.findRequiredView(source, R.id.fuzhi, "method 'onFuzhiClick'");
        viewFuzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuzhiClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyselftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.user_logo = null;
        target.userName = null;
        target.user_yqm = null;
        target.benyuyugu = null;
        target.shangyueyugu = null;
        target.shangyuejiesuan = null;
        target.jinriyugu = null;
        target.user_level = null;
        target.group = null;
        target.lv_layout = null;
        target.yqm_layout = null;

        viewUserLogo.setOnClickListener(null);
        viewUserLogo = null;
        viewLoginLayout.setOnClickListener(null);
        viewLoginLayout = null;
        viewMyselftSetting.setOnClickListener(null);
        viewMyselftSetting = null;
        viewLookDetails.setOnClickListener(null);
        viewLookDetails = null;
        viewFuzhi.setOnClickListener(null);
        viewFuzhi = null;
    }
}

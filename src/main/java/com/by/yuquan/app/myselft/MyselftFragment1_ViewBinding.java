package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyselftFragment1_ViewBinding implements Unbinder {
    private MyselftFragment1 target;

    private View viewMyselftSetting;
    private View viewMyselftMessage;

    @UiThread
    public MyselftFragment1_ViewBinding(MyselftFragment1 target, View source) {
        this.target = target;

        target.nsvScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsvScrollview'", NestedScrollView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
        target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
        target.ivHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_have_message, "field 'ivHaveMessage'", ImageView.class);
        target.titlebar_def_13_bg = Utils.findRequiredViewAsType(source, R.id.titlebar_def_13_bg, "field 'titlebar_def_13_bg'", ImageView.class);
        viewMyselftSetting = Utils.findRequiredView(source, R.id.ll_myselft_setting, "method 'onViewClicked'");
        viewMyselftSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMyselftMessage = Utils.findRequiredView(source, R.id.rl_myselft_message, "method 'onViewClicked'");
        viewMyselftMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyselftFragment1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nsvScrollview = null;
        target.group = null;
        target.ivImgBg = null;
        target.ivHaveMessage = null;
        target.titlebar_def_13_bg = null;

        viewMyselftSetting.setOnClickListener(null);
        viewMyselftSetting = null;
        viewMyselftMessage.setOnClickListener(null);
        viewMyselftMessage = null;
    }
}

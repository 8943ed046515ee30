package com.by.yuquan.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A component of a configured page; updateView fills it from its part of the config.
 */
public class BaseVewLinearlayout extends LinearLayout {

    public BaseVewLinearlayout(Context context) {
        super(context);
    }

    public BaseVewLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVewLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseVewLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Fills the component from its part of the config; components that read none keep this. */
    public void updateView(LinkedTreeMap map) throws Exception {
    }
}

package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SuperSwipeRefreshLayout that leaves mostly horizontal swipes to its child (for pages and
 * banners inside it).
 */
public class SwipeRefreshLayoutHorizontal extends SuperSwipeRefreshLayout {

    public SwipeRefreshLayoutHorizontal(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isPullGesture(float dx, float dy) {
        return Math.abs(dx) <= Math.abs(dy) && super.isPullGesture(dx, dy);
    }
}

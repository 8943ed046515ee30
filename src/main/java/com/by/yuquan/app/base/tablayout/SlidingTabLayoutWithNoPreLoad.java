package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SlidingTabLayout used over a NoPreloadViewPager (pass it to setViewPager).
 */
public class SlidingTabLayoutWithNoPreLoad extends SlidingTabLayout {

    public SlidingTabLayoutWithNoPreLoad(Context context) {
        super(context);
    }

    public SlidingTabLayoutWithNoPreLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

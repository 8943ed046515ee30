package com.by.yuquan.app.home.search;

import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

/**
 * The search results shown as tiles first (SuperBrandHaoSubAdapter, a tap opens the item); the
 * list/grid switch turns them into rows.
 */
public class HomeTianmaoSearchFragment extends HomeSearchFragment {

    /** The views the binding sets. */
    AppBarLayout titleBarLayout;
    LinearLayout group;

    public HomeTianmaoSearchFragment() {
        grid = true;
    }
}

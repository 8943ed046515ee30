/*
 * A keyword submitted from the search button or the keyboard's search action builds a new set of
 * result pages, one per platform. Each page gets the keyword and its platform as arguments and
 * goes into a fresh ViewPagerStateAdapter on tkq_viewpager, and tkq_tablayout is then rebuilt from
 * that pager. Every search replaces the previous set of pages.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.base.view.NoPreloadViewPager;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.ButterKnife;

/**
 * The goods search: a keyword typed in the box and submitted shows its results in one tab per
 * platform (淘宝 as rows, 天猫, 京东 and 拼多多 as tiles). Each tab refreshes itself.
 */
public class HomeTabLayoutSearchFragment extends BaseFragment {

    /**
     * PLATFORMS and TITLES pair up by index, so both arrays must keep the same length and order.
     */
    private static final String[] PLATFORMS = {"tb", "tm", "jd", "pdd"};
    private static final String[] TITLES = {"淘宝", "天猫", "京东", "拼多多"};

    /** The views the binding sets. */
    LinearLayout titleBar_back, search_quxiao_btn, group, search_content;
    TextView title_left, search_submit_text, title_center;
    EditText search_edit;
    RelativeLayout search_layout;
    SlidingTabLayout tablayout;
    SlidingTabLayoutWithNoPreLoad tkq_tablayout;
    ViewPager viewPager_serach;
    NoPreloadViewPager tkq_viewpager;
    AppBarLayout titleBarLayout;
    ImageView right_search_img, iv_title_back;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    View top_bg_layout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.search_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The result tabs have their own pull-to-refresh.
        swiperefreshlayout.setEnabled(false);
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick();
            }
            // Returns true for every editor action, so the action is consumed even when it is not
            // a search.
            return true;
        });
        return mView;
    }

    /** Searches the typed keyword in every platform's tab (empty: a toast). */
    public void onSearchClick() {
        String keyword = HomeSearchFragment.typedKeyword(this, search_edit);
        if (keyword == null) {
            return;
        }
        ArrayList<BaseFragment> pages = new ArrayList<>();
        for (int i = 0; i < PLATFORMS.length; i++) {
            // Index 0 uses HomeSearchFragment and the rest HomeTianmaoSearchFragment, which the
            // assignment shows is a subclass of it.
            HomeSearchFragment page = i == 0 ? new HomeSearchFragment() : new HomeTianmaoSearchFragment();
            Bundle args = new Bundle();
            args.putString("keyword", keyword);
            args.putString("platform", PLATFORMS[i]);
            page.setArguments(args);
            pages.add(page);
        }
        // A fresh adapter on each search replaces the previous tabs' fragments.
        tkq_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), pages,
                new ArrayList<>(Arrays.asList(TITLES))));
        // Must follow setAdapter, since setViewPager reads the adapter's titles right away; the
        // other order would build no tabs.
        tkq_tablayout.setViewPager(tkq_viewpager);
        // The results area is shown only once the tabs exist.
        search_content.setVisibility(View.VISIBLE);
    }

    public void back() {
        getActivity().finish();
    }
}

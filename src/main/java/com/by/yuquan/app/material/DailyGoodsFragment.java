/*
 * Loads the material categories once per view and turns each into a tab and a pager page. The
 * service reply is posted to the main looper. A list in data builds one
 * MyDailyGoodsContentFragment per category, passing pid to its constructor and cid by setter, and
 * the category names become the tab titles. Anything else, or a failed request, is passed up as
 * what 400 to a MaterialFragment1 parent, which shows the failure view. This fragment shows no
 * failure view of its own.
 */
package com.by.yuquan.app.material;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The material categories from the server as tabs, each category's list
 * (MyDailyGoodsContentFragment with its cid and pid) a page of the pager. A failed load is shown
 * by the MaterialFragment1 holding this.
 */
public class DailyGoodsFragment extends BaseFragment {

    /**
     * Bound to the main looper explicitly, so posting from whatever thread the service replies on
     * still lands on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NoPreloadViewPager viewPager;
    private SlidingTabLayoutWithNoPreLoad tabs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dailygoodsfragment_layout, container, false);
        viewPager = mView.findViewById(R.id.dailygoods_pager);
        tabs = mView.findViewById(R.id.dailygoods_tabs);
        // Fired from onCreateView, so each new view, including the fresh instance
        // MaterialFragment1 creates on retry, requests the categories again.
        MateridlService.getInstance(getContext()).getMaterialCategory(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                Object data = reply.get("data");
                handler.post(() -> {
                    // Only an ArrayList counts as a good reply; a missing data key or a map in its
                    // place is treated as a failure, as is a fail callback.
                    if (data instanceof ArrayList) {
                        showCategories((ArrayList<HashMap>) data);
                    } else {
                        loadFailed();
                    }
                });
            }

            @Override
            public void fail(HashMap reply) {
                handler.post(() -> loadFailed());
            }
        }, this));
        return mView;
    }

    private void showCategories(ArrayList<HashMap> categories) {
        // The reply can arrive after the fragment is gone, and building pages then would use a
        // detached fragment manager.
        if (!isAlive()) {
            return;
        }
        ArrayList<BaseFragment> pages = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The order of the server list is the tab order; an empty list gives a pager with no pages
        // and raises no failure. A missing key becomes the text "null" through String.valueOf.
        for (HashMap category : categories) {
            MyDailyGoodsContentFragment page = new MyDailyGoodsContentFragment(viewPager, String.valueOf(category.get("pid")));
            page.setCid(String.valueOf(category.get("cid")));
            pages.add(page);
            titles.add(String.valueOf(category.get("name")));
        }
        // Pages are children of this fragment, so the child fragment manager is used and they go
        // away with it.
        viewPager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), pages, titles));
        tabs.setViewPager(viewPager);
    }

    private void loadFailed() {
        // The failure is only shown when the direct parent is MaterialFragment1; hosted anywhere
        // else a failure is silently dropped.
        if (getParentFragment() instanceof MaterialFragment1) {
            ((MaterialFragment1) getParentFragment()).handler.sendEmptyMessage(400);
        }
    }
}

/*
 * Builds five pages in a view pager under a sliding tab strip: four own-order lists with statuses
 * "all", "1", "0" and "2", then the team page. fragmentList holds the same instances the adapter
 * shows, so searchFromTime can take the page at the pager's current index and forward the day to
 * it. selectDate toggles the calendar. Picking a day hides the calendar again and sends the day as
 * yyyy-MM-dd text.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * My orders: a tab for each status of the user's own orders and one for the team's orders. A day
 * picked in the calendar narrows the current page to that day.
 */
public class MyOrderMainFragment extends BaseFragment {

    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.myorder_top_tablayout)
    public SlidingTabLayout myorder_top_tablayout;
    @BindView(R.id.myorder_top_viewpager)
    public ViewPager myorder_top_viewpager;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    /**
     * Position i here must be tab i, matching the titles list, because searchFromTime indexes this
     * list with the pager's current item.
     */
    private final ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的订单");
        // onViewCreated runs again when the view is rebuilt while this fragment lives on; without
        // the clear, another five pages would be appended.
        fragmentList.clear();
        fragmentList.add(new OrderListFragment(1, "all"));
        fragmentList.add(new OrderListFragment(1, "1"));
        fragmentList.add(new OrderListFragment(1, "0"));
        fragmentList.add(new OrderListFragment(1, "2"));
        fragmentList.add(new MyTeamOrderFragment());
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("全部", "已结算", "已付款", "已失效", "团队订单"));
        // The child fragment manager is used because the pages are nested inside this fragment.
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, titles));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        selectDate.setOnDateChangeListener((calendar, year, month, day) -> {
            selectDate_layout.setVisibility(View.GONE);
            // CalendarView months count from 0, hence month + 1: month 0, day 3 becomes "-01-03"
            // after the year. Locale.US keeps the digits ASCII.
            searchFromTime(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
        });
    }

    /** Shows or hides the calendar. */
    public void selectDate() {
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Lists the current page's orders of that day. */
    public void searchFromTime(String time) {
        BaseFragment page = fragmentList.get(myorder_top_viewpager.getCurrentItem());
        // Any page that is not an order list is taken to be the team page, the fifth entry.
        if (page instanceof OrderListFragment) {
            ((OrderListFragment) page).searchFromTime(time);
        } else {
            ((MyTeamOrderFragment) page).searchFromTime(time);
        }
    }

    /** Opens the H5 order search. */
    public void onSeachOrderClick() {
        ActivityManager.getInstance().startWebPage(getContext(), Url.getInstance().getBASEURL() + "/dist/#/mall/orderSearch", "搜索订单");
    }
}

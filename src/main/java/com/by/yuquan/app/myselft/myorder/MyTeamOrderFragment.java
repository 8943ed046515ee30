/*
 * Shows a team's orders as four tabbed OrderListFragment pages, each created with the first
 * argument 2 and one status code. A popup lets the user filter every page by shopping platform.
 * onCreateView binds the views, onActivityCreated builds the pager, and a page listener records
 * the selected page in currutPage. The filter popup lists platforms from
 * MyOrderMainActivity.ORDER_TYPES or a built-in three-item list. Picking one marks it checked,
 * stores its id in order_type and MyOrderMainActivity.ORDER_TYPE_INTO, and reloads all four pages.
 * searchFromTime passes a time string to the visible page only.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment{

    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;

    /**
     * Both lists are replaced in initViewPager; their indexes must match the pager positions,
     * because later code looks pages up by position.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    private OrderTypeAdapter adapter;
    private PopupWindow popupWindow;
    private View shopTypeView;

    /**
     * Platform id passed to initData on reload; it starts at 1, the id of the first fallback
     * platform.
     */
    public int order_type = 1;//默认天猫

    /**
     * Only onPageSelected updates this, so it stays 0 until the user changes page;
     * showShoppingType reads it.
     */
    private int currutPage = 0;// 当前Pager

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout,null);
        unbinder = ButterKnife.bind(this,mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is built here, after onCreateView has bound the tab layout and pager, so both
        // are non-null.
        initViewPager();
    }

    private  void initViewPager() {
        fragmentList = new ArrayList<BaseFragment>();
        list_Title = new ArrayList<String>();

        //将每个状态的标题及fragment添加进去
        fragmentList.add(0,new OrderListFragment(2,"all"));
        fragmentList.add(1,new OrderListFragment(2,"1"));
        fragmentList.add(2,new OrderListFragment(2,"0"));
        fragmentList.add(3,new OrderListFragment(2,"2"));
        // Titles go in at the same indexes as their pages: all, settled with code "1", paid with
        // "0", and expired with "2".
        list_Title.add(0,"全部");
        list_Title.add(1,"已结算");
        list_Title.add(2,"已付款");
        list_Title.add(3,"已失效");

        // All four lists stay added, so each takes a platform picked and keeps it in its saved state.
        myteamorder_viewpager.setOffscreenPageLimit(3);
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(),getContext(),fragmentList,list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);

        //监听viewPager滚动
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This mirrors the selected page for showShoppingType; searchFromTime asks the
                // pager with getCurrentItem instead.
                currutPage  = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void  searchFromTime(String time){
        try {
            // The pager position indexes fragmentList directly; a failed lookup or cast is caught,
            // and the search then does nothing.
            OrderListFragment orderListFragment = (OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem());//当前页面
            orderListFragment.searchFromTime( time);
        }catch(Exception e){

        }

    }

    @OnClick(R.id.shaixuan_layout)
    public void shaixuanClickLister(View view){
        // The popup opens only when ClickUtils.isFastClick returns true.
        if (!ClickUtils.isFastClick()) return;//防止过快点击
        showShoppingType();
    }


    //得到可筛选的平台
    private ArrayList<HashMap> getOrderTypsData(){
        // The shared list is returned itself, so the ischecked flags set on a pick are written
        // into MyOrderMainActivity's maps.
        if (MyOrderMainActivity.ORDER_TYPES!=null&&MyOrderMainActivity.ORDER_TYPES.size()>0){
            return MyOrderMainActivity.ORDER_TYPES;
        }
        // Fallback used when no shared types exist: ids 1, 2 and 3, each with a display name.
        ArrayList<HashMap> orderTypeList = new ArrayList<>();
        HashMap tmall = new HashMap();
        tmall.put("id",1);
        tmall.put("name","天猫");
        HashMap jd =  new HashMap();
        jd.put("id",2);
        jd.put("name","京东");
        HashMap pdd =  new HashMap();
        pdd.put("id",3);
        pdd.put("name","拼多多");
        orderTypeList.add(tmall);
        orderTypeList.add(jd);
        orderTypeList.add(pdd);
        return orderTypeList;
    }

    private void showShoppingType(){
        OrderListFragment  orderListFragment = (OrderListFragment) fragmentList.get(currutPage);//当前页面
        // The content view and adapter are built once and reused, so the platform list is fixed at
        // its first contents; later calls only re-measure and re-show.
        if (shopTypeView ==null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);//父容器
            RecyclerView mRecycleView = shopTypeView.findViewById(R.id.oredtype_listview);//recycleview实现
            mRecycleView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));

            final ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(),data);
            mRecycleView.setAdapter(adapter);
            // The popup is 120dp wide and 60dp tall per row; for example, three platforms give a
            // height of 180dp.
            order_layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(60*data.size())));
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int possiton, int pingtai_type ,TextView orderTypeName) {
                    // Exactly the clicked row gets ischecked 1 and every other row 0, before
                    // notifyDataSetChanged below redraws the list.
                    for (int i = 0 ;i<data.size();i++){
                        if (i == possiton)   data.get(i).put("ischecked",1);
                        else    data.get(i).put("ischecked",0);
                    }

                    orderTypeName.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // popupWindow refers to the newest instance, because a fresh one is created on
                    // every show.
                    popupWindow.dismiss();
                    order_type = pingtai_type;

                    // This value is stored as a string in a static field, so it outlives this
                    // fragment.
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(pingtai_type);

                    // 重新加载数据
                    for (int i=0;i<fragmentList.size();i++){
                        ((OrderListFragment)(fragmentList.get(i))).initData(1,"",order_type,true);
                    }

                    adapter.notifyDataSetChanged();

                }
            });
        }
        // measure(0,0) passes UNSPECIFIED specs, so the content reports its natural size, which
        // then sets the popup's width and height.
        shopTypeView.measure(0,0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        // Focusable plus outside-touchable lets a touch outside the popup or the back key dismiss
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);
    }
}

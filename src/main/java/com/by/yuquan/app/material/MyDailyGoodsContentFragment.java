/*
 * Shows a paged list of material items for one pid and cid pair, with pull-to-refresh, a load-more
 * footer, an empty-state view and a back-to-top button. initData asks MateridlService for a page
 * and posts the result or failure to handler. The handler's callback, on the main thread, is the
 * one place that updates the adapter, the footer state and the page counter. The field page is
 * shared by the refresh path, the load-more path and the handler, which replaces it with the page
 * value read from the returned items.
 */
package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyDailyGoodsContentlAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.NoPreloadViewPager;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
     商品推广
     */
@SuppressLint("ValidFragment")
public class MyDailyGoodsContentFragment extends BaseFragment {

    private MyDailyGoodsContentlAdapter adapter;
    /**
     * Created in initHandler, so it is null before onActivityCreated; every list result and
     * failure is delivered through it.
     */
    public Handler handler;
    @BindView(R.id.dailgoods_content_list)
    public RecyclerView dailgoods_content_list;
    private String TAG = "MyDailyGoodsContentFragment";
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * When true, pull-to-refresh is turned off while the list scrolls and back on only when the
     * list is at its top; set by setOnlyListScroll or parent message -1.
     */
    private boolean isOnlyListScroll = false;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton floatingactionbutton;
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Gate for the load-more footer: only while it is true does the footer callback keep the
     * Enabled handle and start the loading animation; both result cases of the handler clear it.
     */
    private boolean isLoadMoreing = false;
    /**
     * Handle given by the load-more wrapper when its footer asks for more while a load is running;
     * the handler uses it to switch load-more off at the end of the list.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    /**
     * Next page to request; the refresh path resets it to 1 and a successful load sets it from the
     * returned items or increments it.
     */
    private int page = 1;
    private String cid;
    private boolean materiallist_cache = false;
    private String pid;


    public MyDailyGoodsContentFragment() {


    }

    /**
     * The view pager argument is not used; only pid is kept.
     */
    public MyDailyGoodsContentFragment(NoPreloadViewPager viewPager, String pid) {
        this.pid = pid;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, then bound so the BindView fields are set before
        // onActivityCreated uses them.
        mView = inflater.inflate(R.layout.dailygoodscontentfragment_layout, null);
        unbinder = ButterKnife.bind(this,mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    public void setCid(String ssid) {
        this.cid = ssid;
    }
    public String getCid() {
        return this.cid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Order matters: initHandler comes first because initData's callbacks post to handler, and
     * initView creates the adapter and refresh layout that the handler then touches.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHandler();
        initErrorView();
        initView();
        // The first page loads as later ones do, so the footer shows the loading image meanwhile.
        isLoadMoreing = true;
        initData(1);
    }

    public void setOnlyListScroll(boolean isOnlyListScroll) {
        this.isOnlyListScroll = isOnlyListScroll;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        adapter.shareBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, adapter is null, and no list message still queued is handled.
        handler.removeCallbacksAndMessages(null);
        adapter.getData().clear();
        adapter=null;
        System.gc();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(),R.mipmap.no_msg_bg));
        // The configured no-data text replaces the layout's text only if it is non-empty and not
        // the literal string "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }


    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every case returns false, so the Handler's own handleMessage also runs; it is
                // not overridden here.
                switch (msg.what) {
                    // A page of items arrived; both refresh indicators are hidden first, ignoring
                    // any failure, so the spinner stops even when a later step leaves the case
                    // early.
                    case 0:
                        isLoadMoreing = false;
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                        ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) msg.obj;
                        // On the first page the old items are dropped; an empty first page shows
                        // the empty view and leaves the case without touching the footer or page.
                        if (page == 1 || page == 0) {
                            adapter.getData().clear();
                            if (data.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                dailgoods_content_list.setVisibility(View.GONE);
                                break;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                dailgoods_content_list.setVisibility(View.VISIBLE);
                            }
                        }
                        // Later pages end the list when they bring nothing or the list holds fewer
                        // than five items: load-more is switched off and the no-more footer shown.
                        // For example, page 3 returning 0 items takes this branch and page stays
                        // 3.
                        if (((data.size() == 0) || adapter.getData().size() < 5) && page != 1) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyDataSetChanged();
                        } else {

                            // Otherwise the items are appended; positionStart is the old size, so
                            // with 20 items held and 10 new ones, rows 20 to 29 are announced as
                            // inserted, while the first page redraws everything.
                            int positionStart = adapter.getData().size();
                            adapter.addData(data);
                            if (page == 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeInserted(positionStart, data.size());
                            }
                            try {
                                // The next page comes from the first item's "page" value; if that
                                // is missing or not a number, page is incremented instead, e.g.
                                // from 2 to 3.
                                page = Integer.valueOf(String.valueOf(data.get(0).get("page")));
                            }catch (Exception e){
                                page++;
                            }
                        }
                        break;
                    // Load failed: indicators stop as above; only a first-page failure is passed
                    // on, and only when the parent chain is DailyGoodsFragment inside
                    // MaterialFragment1 with a handler, which receives the same code 400.
                    case 400:
                        isLoadMoreing = false;
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                        // 首页请求失败时，通知上级 MaterialFragment1 处理
                        if (getParentFragment() instanceof DailyGoodsFragment) {
                            if (page == 1 || page == 0) {
                                DailyGoodsFragment dailyGoodsFragment = (DailyGoodsFragment) getParentFragment();
                                if (dailyGoodsFragment != null && dailyGoodsFragment.getParentFragment() instanceof MaterialFragment1) {
                                    MaterialFragment1 materialFragment = (MaterialFragment1) dailyGoodsFragment.getParentFragment();
                                    if (materialFragment != null && materialFragment.handler != null) {
                                        materialFragment.handler.sendEmptyMessage(400);
                                    }
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(){

        if (nomessage_layout != null) {
            nomessage_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so the empty view fills the list area 150 pixels below its
            // top.
            params.setMargins(0, 150, 0, 0);
            nomessage_layout.setLayoutParams(params);
            nomessage_txt.setVisibility(View.VISIBLE);
        }

        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

        // The adapter starts empty; the handler alone clears and appends its data list.
        adapter = new MyDailyGoodsContentlAdapter(getActivity(),R.layout.dailygoodscontent_layout_item_new,data);


        RecyclerView.LayoutManager lamanger = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        dailgoods_content_list.setLayoutManager(lamanger);
        dailgoods_content_list.setAdapter(adapter);

        // 上拉加载通用回调接口
        dailgoods_content_list.addOnScrollListener(endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) lamanger) {
            @Override
            public void onLoadMore(int currentPage) {
                isLoadMoreing = true;
                // 添加数据操作...
                initData(page);
            }
        });
        ((SimpleItemAnimator) dailgoods_content_list.getItemAnimator()).setSupportsChangeAnimations(false);


        swiperefreshlayout = mView.findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh hides the no-more footer, resets page to 1 and resets the endless
                // scroll listener so load-more can fire again from the top.
                hideLoadMoreDialog();
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                endlessRecyclerOnScrollListener.reset(0, true);
                // 添加数据操作...
                initData(page);

            }

            @Override
            public void onPullDistance(int distance) {
                // pull distance

            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header text switches between two prompts depending on whether releasing now
                // would refresh.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);


            }
        });


        // The wrapper adds footer, no-more and load-failed rows after the adapter's items and is
        // attached to the list by into.
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The loading image bytes from ImageUtils are used when present, otherwise
                        // the built-in loading drawable.
                        if (isLoadMoreing) {
                            loadMoreEnabled = enabled;
                            GifImageView loadingView = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                            byte[] loading_img = ImageUtils.getLoading_img(getContext());
                            if (loading_img != null) {
                                Glide.with(getContext()).load(loading_img).into(loadingView);
                            } else {
                                Glide.with(getContext()).load(R.drawable.loading_dialog).into(loadingView);
                            }
                            if (loadingView != null) {
                                loadingView.startAnimation();

                            }
                        }
                    }
                }).into(dailgoods_content_list);


        dailgoods_content_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // In only-list mode any scroll turns pull-to-refresh off; it comes back only when
                // the list can no longer scroll up, that is, it sits at the top.
                if (isOnlyListScroll) {
                    swiperefreshlayout.setEnabled(false);
                }
                boolean isBottom = dailgoods_content_list.canScrollVertically(1);
                if (!dailgoods_content_list.canScrollVertically(-1)) {
                    if (isOnlyListScroll) {
                        swiperefreshlayout.setEnabled(true);
                    }
                }
                try {
                    int firstVisibilityPosition = ((LinearLayoutManager) lamanger).findFirstVisibleItemPosition();
                    int firstPositionView = ((LinearLayoutManager) lamanger).findViewByPosition(firstVisibilityPosition).getHeight();
                    int top = ((LinearLayoutManager) lamanger).findViewByPosition(firstVisibilityPosition).getTop();
                    // Scrolled distance is estimated as the first visible index times that row's
                    // height minus its top; e.g. index 20, height 250, top -30 gives 5030, above
                    // 4000, so the button shows. Any exception, such as no view at that position,
                    // leaves the button as it was.
                    int scrolledHeight = firstVisibilityPosition * firstPositionView - top;
                    if (scrolledHeight > 4000) {
                        floatingactionbutton.setVisibility(View.VISIBLE);
                    } else {
                        floatingactionbutton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

            }
        });

    }
    @OnClick(R.id.gotoTop_btn)
    public void gotoTop_btn() {
        dailgoods_content_list.scrollToPosition(0);
    }


    private void hideLoadMoreDialog() {
        try {
            loadMoreAdapter.setShowNoMoreEnabled(false);
            // The footer row sits right after the last item, so its position equals the item
            // count; errors, for example before the wrapper exists, are ignored.
            adapter.notifyItemChanged(adapter.getData().size());
        } catch (Exception e) {

        }
    }

    private void initData(final int page){
        // Stored first so the handler's page tests see the page being loaded.
        this.page = page;
        materiallist_cache =false;
        MateridlService.getInstance(getContext()).getMaterialList(this.page,pid,cid,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                try {
                    ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
                    if (!materiallist_cache) {
                        Message msg = new Message();
                        msg.what = 0;
                        // The list under "data" is copied into a new list before posting; a
                        // missing key or wrong type is caught and only logged, so no message is
                        // sent and isLoadMoreing stays true.
                        dataList.addAll((ArrayList<HashMap<String, Object>>) data.get("data"));
                        msg.obj = dataList;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Log.i("ERROR", "=====ERROR========");
                }
            }

            @Override
            public void fail(HashMap data) {
                // Any failure becomes message 400 with no payload.
                handler.sendEmptyMessage(400);
            }
        },this));


    }

    @Override
    public void parentSendEventMessage(Message msg) {
        super.parentSendEventMessage(msg);
        // Codes from the parent: -1 switches on only-list mode, 0 re-enables pull-to-refresh
        // unless that mode is on, 1 turns it off.
        switch (msg.what) {
            case -1:
                setOnlyListScroll(true);
                break;
            case 0:
                if (!isOnlyListScroll) {
                    swiperefreshlayout.setEnabled(true);
                }
                break;
            case 1:
                swiperefreshlayout.setEnabled(false);
                break;
        }
    }


}

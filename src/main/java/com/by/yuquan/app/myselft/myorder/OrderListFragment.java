/*
 * Each instance reads its kind and status from its arguments, keeps its day and platform across
 * state saves, and loads page 1 once its view exists. initData numbers each request, and show
 * drops any reply that is not the newest, then replaces or extends the orders list the adapter
 * displays. The scroll listener asks for page + 1 only while the last page came back full and no
 * request is pending. A reload resets that listener.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.OrderService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One list of orders from the server: kind 1 own, 2 team; status "all", "1" settled, "0" paid or
 * "2" invalid; narrowed to a platform (0: all) and a day (empty: any); paged on scrolling down.
 */
public class OrderListFragment extends BaseFragment {

    static final int PAGE_SIZE = 10;
    /**
     * Indexed by platform id: 1 to 3 have names, while 0 and any id outside that range show none.
     */
    private static final String[] PLATFORMS = {"", "淘宝", "京东", "拼多多"};

    private int kind = 1;
    private String status = "all";
    /**
     * The last page shown; the next scroll load asks for page + 1.
     */
    private int page = 1;
    private String time = "";
    private int platform = 0;
    /**
     * Set when a request goes out and cleared only by the newest reply, so scroll loads never
     * overlap.
     */
    private boolean loading;
    /**
     * True when the last page held at least PAGE_SIZE rows: 10 rows keep paging on, 7 end it.
     */
    private boolean hasMore;
    /** Counts the requests, so that only the latest one's reply is shown. */
    private int requests;

    private final ArrayList<HashMap> orders = new ArrayList<>();
    private final Handler handler = new Handler();
    private RecyclerView order_list;
    private TextView order_nodata;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * The framework rebuilds fragments through this constructor; kind and status then come back
     * from the arguments.
     */
    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(int kind, String status) {
        // Kept in the arguments rather than in fields so they survive a rebuild through the
        // no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putInt("kind", kind);
        arguments.putString("status", status);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            kind = getArguments().getInt("kind");
            status = getArguments().getString("status");
        }
        // Only the day and platform are restored; the page and the list are not, so a rebuilt
        // fragment starts again from page 1.
        if (savedInstanceState != null) {
            time = savedInstanceState.getString("time");
            platform = savedInstanceState.getInt("platform");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("time", time);
        outState.putInt("platform", platform);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, container, false);
        order_list = mView.findViewById(R.id.order_list);
        order_nodata = mView.findViewById(R.id.order_nodata);
        // A non-empty NODATA_TEXT replaces the layout's own empty-list text.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)) {
            order_nodata.setText(AppApplication.NODATA_TEXT);
        }
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        order_list.setLayoutManager(layoutManager);
        order_list.setAdapter(new CommonAdapter<HashMap>(getContext(), R.layout.orderlist_item_layout, orders) {
            @Override
            protected void convert(ViewHolder holder, HashMap order, int position) {
                int p = Integer.parseInt(String.valueOf(order.get("platform")));
                String state = String.valueOf(order.get("status"));
                holder.setText(R.id.order_title, String.valueOf(order.get("title")));
                // Platform 2 with status "0" reads "京东  已付款"; any status other than "1" or "0"
                // reads as invalid.
                holder.setText(R.id.order_state, (p > 0 && p < PLATFORMS.length ? PLATFORMS[p] : "")
                        + "  " + ("1".equals(state) ? "已结算" : "0".equals(state) ? "已付款" : "已失效"));
                holder.setText(R.id.order_time, String.valueOf(order.get("create_time")));
                holder.setText(R.id.order_money, "¥" + order.get("price") + "  预估佣金 ¥" + order.get("commission"));
                Glide.with(mContext).load(String.valueOf(order.get("img"))).into((ImageView) holder.getView(R.id.order_img));
            }
        });
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's currentPage is not used; this fragment's own page counter decides
                // which page comes next.
                if (hasMore && !loading) {
                    initData(page + 1, time, platform, false);
                }
            }
        };
        order_list.addOnScrollListener(scrollListener);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the day and platform restored in onCreate, or set by an initData call made before
        // the view existed.
        initData(1, time, platform, true);
    }

    /** Lists the orders of that day (empty: of any day). */
    public void searchFromTime(String time) {
        initData(1, time, platform, true);
    }

    /**
     * Loads a page for the day and platform, replacing the list when reload, else adding to it.
     * Before the list is shown it only keeps the day and platform for its first load.
     */
    public void initData(int page, String time, int platform, boolean reload) {
        // Stored before the context check, so a call made before attach still sets the filters
        // that the first load in onViewCreated uses. A null day becomes empty.
        this.time = time == null ? "" : time;
        this.platform = platform;
        if (getContext() == null) {
            return;
        }
        loading = true;
        // Each call raises the counter, and the reply carries its own number back to show.
        int request = ++requests;
        OrderService.getInstance(getContext()).getOrderList(kind, status, platform, this.time, page, PAGE_SIZE,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        handler.post(() -> show(request, page, reload, msg));
                    }

                    @Override
                    public void fail(HashMap msg) {
                        // Failures take the same path as successes: with no list in the reply,
                        // show toasts its msg and treats the page as empty.
                        handler.post(() -> show(request, page, reload, msg));
                    }
                }, this));
    }

    private void show(int request, int page, boolean reload, HashMap msg) {
        // Drops stale replies, and any reply that arrives before the view is built.
        if (request != requests || order_list == null) {
            return;
        }
        loading = false;
        // A reply whose data is not a map, or has no list, shows its msg and counts as an empty
        // page.
        HashMap data = msg.get("data") instanceof HashMap ? (HashMap) msg.get("data") : null;
        ArrayList<HashMap> list = data == null ? null : (ArrayList<HashMap>) data.get("list");
        if (list == null) {
            ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            list = new ArrayList<>();
        }
        if (reload) {
            orders.clear();
            // A new list starts over, so the scroll listener's own state is reset along with it.
            scrollListener.reset(0, true);
        }
        orders.addAll(list);
        // The page is recorded from the reply being shown, so the next scroll asks for the one
        // after it.
        this.page = page;
        hasMore = list.size() >= PAGE_SIZE;
        order_list.getAdapter().notifyDataSetChanged();
        // The empty text depends on the merged list, so an empty later page does not hide rows
        // already shown.
        order_nodata.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

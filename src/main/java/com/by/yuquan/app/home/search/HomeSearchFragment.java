/*
 * onCreateView reads the arguments, wires the sort, mode, scroll and refresh controls, and starts
 * load(1). Each load takes a new request number and asks GoodsService for one page with the
 * current keyword, sort and direction. The reply is handed to the main thread, where show drops
 * stale replies, replaces the list on page 1 or appends on later pages, and notifies whichever
 * adapter showAs installed. Both adapters share the goods list. typedKeyword is also used by the
 * tabbed search screen.
 */
package com.by.yuquan.app.home.search;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.classify.BrandMainListAdapter;
import com.by.yuquan.app.classify.SuperBrandHaoSubAdapter;
import com.by.yuquan.app.service.GoodsService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The goods of one platform (argument "platform": tb, tm, jd, pdd) for a keyword (argument
 * "keyword"), from the server: rows (BrandMainListAdapter) or, after the list/grid switch, tiles
 * (SuperBrandHaoSubAdapter), both opening the item; the sort columns 综合 zh, 佣金比例 yjbl, 券后价 qhj
 * and 销量 xl (a second tap on a two-way column reverses it), pull-to-refresh and paging. Inside the
 * search's tabs its own search bar is hidden.
 */
public class HomeSearchFragment extends BaseFragment {

    /**
     * A reply with fewer items than this ends paging.
     */
    static final int PAGE_SIZE = 6;
    private static final int ORANGE = Color.parseColor("#FF5000");
    private static final int GRAY = Color.parseColor("#333333");

    /** The views the binding sets. */
    LinearLayout titleBar_back, search_quxiao_btn, search_result_chenged_layout, paixu_layout_2,
            search_result_zh_layout, search_result_yjbl_layout, search_result_qhj_layout,
            search_result_xl_layout, nomessage_layout, search_content, search_result_listview_layout;
    TextView title_left, search_submit_text, title_center, search_result_zh_text, search_result_yjbl_txt,
            search_result_qhj_txt, search_result_xl_txt, nomessage_txt;
    EditText search_edit;
    RelativeLayout search_layout;
    ImageView search_result_zh_img, search_result_chenged_img, yongjin_1, yongjin_2, youhuiquan_1,
            youhuiquan_2, xiaoliang_1, xiaoliang_2, nomessage_logo, iv_title_back, right_search_img;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    CoordinatorLayout coordinatorLayout;
    View top_bg_layout;
    RecyclerView search_result_listview;

    /** Tiles (true) or rows (false). */
    boolean grid;
    /** The sort column (zh, yjbl, qhj, xl) and its direction. */
    String sort = "zh";
    boolean asc;
    private String keyword;
    private String platform;
    /**
     * The last page accepted; it advances only in show, so a rejected next page is asked for again
     * under the same number.
     */
    private int page = 1;
    /**
     * Set by every load and cleared by an accepted or error reply; while set, scrolling starts no
     * further load.
     */
    private boolean loading;
    /**
     * False until the first reply, so no paging starts before it.
     */
    private boolean hasMore;
    /** The number of the latest request: an older reply (before a new sort) is dropped. */
    private int request;
    private final ArrayList<HashMap> goods = new ArrayList<>();
    /**
     * Replies are posted here because show touches views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.search_result_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Missing arguments give an empty keyword and platform tb.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        keyword = args.getString("keyword", "");
        platform = args.getString("platform", "tb");
        // The fragment's own search bar is shown only when it has no parent fragment.
        top_bg_layout.setVisibility(getParentFragment() == null ? View.VISIBLE : View.GONE);
        search_edit.setText(keyword);
        // The app-wide no-data text replaces the layout's own unless it is empty or the text
        // "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
        search_result_zh_layout.setOnClickListener(v -> onSortClick("zh"));
        search_result_yjbl_layout.setOnClickListener(v -> onSortClick("yjbl"));
        search_result_qhj_layout.setOnClickListener(v -> onSortClick("qhj"));
        search_result_xl_layout.setOnClickListener(v -> onSortClick("xl"));
        search_result_chenged_layout.setOnClickListener(v -> showAs(!grid));
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // The next page loads only on a downward scroll that reaches the bottom, with no
                // load running and more pages expected.
                if (dy > 0 && !loading && hasMore && !list.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        // Pull-to-refresh reloads page 1 with the current sort and keyword.
        initPullRefresh(swiperefreshlayout, () -> load(1));
        // Runs before load(1) so an adapter exists when show calls getAdapter().
        showAs(grid);
        showSort();
        load(1);
        return mView;
    }

    /** Tiles in two columns, or rows. */
    void showAs(boolean grid) {
        this.grid = grid;
        // Two columns for tiles, one for rows; a new layout manager is set on each switch.
        search_result_listview.setLayoutManager(new GridLayoutManager(getContext(), grid ? 2 : 1));
        BrandMainListAdapter rows = new BrandMainListAdapter(getContext(), goods);
        rows.setOnItemClickListener((view, holder, position) -> SuperBrandHaoSubAdapter.openItem(getContext(), goods.get(position)));
        // Both adapters wrap the same goods list, so switching mode keeps the loaded items without
        // a reload.
        search_result_listview.setAdapter(grid ? new SuperBrandHaoSubAdapter(getContext(), goods) : rows);
        search_result_chenged_img.setImageResource(grid ? R.mipmap.search_mode_list : R.mipmap.search_mode_grid);
    }

    /** A tap on a sort column: picks it, or reverses a two-way column already picked. */
    void onSortClick(String column) {
        // zh has one direction only, so a second tap on it does nothing and loads nothing.
        if (column.equals(sort)) {
            if ("zh".equals(column)) {
                return;
            }
            // Trace: a first tap on qhj gives asc true, a second gives false; then a tap on yjbl
            // sets sort yjbl with asc false.
            asc = !asc;
        } else {
            sort = column;
            // Cheapest first; the highest commission and sales first.
            asc = "qhj".equals(column);
        }
        showSort();
        // Any change of column or direction reloads from page 1.
        load(1);
    }

    private void showSort() {
        search_result_zh_text.setTextColor("zh".equals(sort) ? ORANGE : GRAY);
        search_result_yjbl_txt.setTextColor("yjbl".equals(sort) ? ORANGE : GRAY);
        search_result_qhj_txt.setTextColor("qhj".equals(sort) ? ORANGE : GRAY);
        search_result_xl_txt.setTextColor("xl".equals(sort) ? ORANGE : GRAY);
        search_result_zh_img.setImageResource("zh".equals(sort) ? R.mipmap.searchresultctrl_downorange : R.mipmap.searchresultctrl_downgray);
        showArrows(yongjin_1, yongjin_2, "yjbl");
        showArrows(youhuiquan_1, youhuiquan_2, "qhj");
        showArrows(xiaoliang_1, xiaoliang_2, "xl");
    }

    private void showArrows(ImageView up, ImageView down, String column) {
        boolean picked = column.equals(sort);
        // Only the picked column lights an arrow, the up one when ascending and the down one
        // otherwise.
        up.setImageResource(picked && asc ? R.mipmap.searchresultctrl_uporange : R.mipmap.searchresultctrl_upgray);
        down.setImageResource(picked && !asc ? R.mipmap.searchresultctrl_downorange : R.mipmap.searchresultctrl_downgray);
    }

    private void load(int page) {
        loading = true;
        // Example: load(2) takes number 5, then a sort tap's load(1) takes 6; when reply 5
        // arrives, 5 != 6, so it is dropped.
        int number = ++request;
        GoodsService.getInstance(getContext()).search(keyword, platform, sort, asc ? "asc" : "desc", page, PAGE_SIZE,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap reply) {
                        // Success and failure take the same path; show decides by the reply's
                        // code.
                        handler.post(() -> show(number, page, reply));
                    }

                    @Override
                    public void fail(HashMap reply) {
                        handler.post(() -> show(number, page, reply));
                    }
                }, this));
    }

    private void show(int number, int page, HashMap reply) {
        // Also dropped when unbinder is null, so no views are touched then.
        if (number != request || unbinder == null) {
            return;
        }
        loading = false;
        swiperefreshlayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // A reply whose code, as text, is not "0" shows its msg and leaves the list and page as
        // they were.
        if (!"0".equals(String.valueOf(reply.get("code")))) {
            ToastUtils.showCenter(getContext(), String.valueOf(reply.get("msg")));
            return;
        }
        ArrayList<HashMap> list = (ArrayList<HashMap>) reply.get("data");
        this.page = page;
        // Page 1 replaces the list, as after a refresh, a new sort or a new keyword; later pages
        // append.
        if (page == 1) {
            goods.clear();
        }
        goods.addAll(list);
        // Example: 6 items keep paging on and 4 end it; a last page of exactly 6 costs one more
        // load that returns none.
        hasMore = list.size() >= PAGE_SIZE;
        search_result_listview.getAdapter().notifyDataSetChanged();
        // The empty placeholder shows only when nothing at all is loaded.
        nomessage_layout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The keyword typed in the box; empty: a toast and null. */
    static String typedKeyword(BaseFragment page, EditText edit) {
        // Trimmed, so a box holding only spaces counts as empty.
        String text = edit.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showCenter(page.getContext(), "请输入搜索内容");
            return null;
        }
        return text;
    }

    public void onSearchClick() {
        String typed = typedKeyword(this, search_edit);
        if (typed != null) {
            // The new keyword replaces the old one and reloads from page 1 with the current sort.
            keyword = typed;
            load(1);
        }
    }

    public void back() {
        getActivity().finish();
    }
}

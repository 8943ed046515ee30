/*
 * Manages the fans page. The query state is the page number, kind, sort code, level and keyword;
 * every filter change calls reload(), which resets the scroll listener and asks for page 1.
 * Scrolling to the end asks for page + 1 until a short page sets noMore. List replies, good or
 * failed, go through showPage on the main looper: page 1 replaces the list and later pages append.
 * loadInfo fills the counts, the avatar and the options of the SearchFansViewFragment sort bar,
 * whose clicks change sort or level. ok() is the shared reply check that shows the server message
 * on any code other than "0".
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.FansService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import butterknife.ButterKnife;

/**
 * My fans: the counts (all, direct, indirect, each a filter), a search by nickname or mobile, the
 * sort bar (SearchFansViewFragment) and the paged fan list with pull-to-refresh; the referrer
 * row shows who invited the user.
 */
public class MyFansListFragment_v3 extends BaseFragment {

    RecyclerView fans_listview;
    LinearLayout titlebarLayout;
    ImageView titlebar_back_icon;
    TextView titleBar_title;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout appbarlayout;
    LinearLayout search_fans_tishi_layout;
    LinearLayout fans_user_info_layout;
    RelativeLayout user_logo_layout;
    TextView myfans_all;
    TextView myfans_zhitui;
    TextView myfans_jiantui;
    EditText search_value_edt;
    ImageView ivNodataLogo;
    TextView tvNodataTxt;
    LinearLayout nodataLayout;
    RoundImageView userLogo;
    RelativeLayout fanstop_layout;
    RelativeLayout root_layout;
    FrameLayout recentcontactsfragment_layout;

    /**
     * Main-looper handler, so every service reply is handled on the UI thread before touching
     * views or the list.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The list given to the adapter; showPage changes it and then notifies the adapter.
     */
    private final ArrayList<HashMap> fans = new ArrayList<>();
    private CommonAdapter<HashMap> adapter;
    private EndlessRecyclerOnScrollListener endlessListener;
    private SearchFansViewFragment sortBar;
    /** Query of the list: page, kind (0 all, 1 direct, 2 indirect), sort code, level, keyword. */
    private int page = 1;
    /**
     * Kind, sort and level go to the server exactly as they are held here; sort starts at "0" and
     * level empty, so the first load has no level filter.
     */
    private int type = 0;
    private String sort = "0";
    private String level = "";
    private String keyword = "";
    /**
     * Set from each good page; while true the scroll listener asks for nothing more, and the next
     * reload clears it again.
     */
    private boolean noMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String label = getArguments() == null ? null : getArguments().getString("label");
        titleBar_title.setText(TextUtils.isEmpty(label) ? "我的粉丝" : label);
        titlebar_back_icon.setOnClickListener(v -> getActivity().finish());
        ivNodataLogo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            tvNodataTxt.setText(AppApplication.NODATA_TEXT);
        }
        initList();
        // A pull refreshes the counts and the list together, and the list restarts from page 1.
        initPullRefresh(swiperefreshlayout, () -> {
            loadInfo();
            reload();
        });
        sortBar = new SearchFansViewFragment();
        // commitNow adds the sort bar synchronously, before its listener is set and before
        // loadInfo's reply can pass options to it.
        getChildFragmentManager().beginTransaction().replace(R.id.recentcontactsfragment_layout, sortBar).commitNow();
        sortBar.setOnsortClickLister((sortType, position) -> {
            // Type 1 takes the value of the chosen general option, type 4 sets only the level, and
            // any other type uses the position itself as the sort code, so type 2 at position 3
            // sends sort "3".
            if (sortType == 1) {
                sort = sortBar.sortAll.get(position).getValue();
            } else if (sortType == 4) {
                level = sortBar.sortLevels.get(position).getValue();
            } else {
                sort = String.valueOf(position);
            }
            reload();
        });
        loadInfo();
        // The first load asks for page 1 directly; reload() is needed only when an existing list
        // is replaced.
        initData(1);
    }

    private void initList() {
        adapter = new CommonAdapter<HashMap>(getContext(), R.layout.myfans_item_layout, fans) {
            @Override
            protected void convert(ViewHolder holder, HashMap fan, int position) {
                holder.setText(R.id.fans_item_name, String.valueOf(fan.get("nickname")));
                holder.setText(R.id.fans_item_mobile, String.valueOf(fan.get("mobile")));
                holder.setText(R.id.fans_item_level, String.valueOf(fan.get("level_name")));
                // Only a Boolean true gives the direct label; false, a missing key or a string
                // "true" all show the indirect one.
                holder.setText(R.id.fans_item_kind, Boolean.TRUE.equals(fan.get("direct")) ? "直推" : "间推");
                holder.setText(R.id.fans_item_time, "加入时间：" + fan.get("join_time"));
                holder.setText(R.id.fans_item_orders, "订单：" + fan.get("orders"));
                holder.setText(R.id.fans_item_earnings, "收益：¥" + fan.get("earnings"));
                Glide.with(mContext).load(String.valueOf(fan.get("avatar"))).into((ImageView) holder.getView(R.id.fans_item_avatar));
            }
        };
        LinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        fans_listview.setLayoutManager(manager);
        fans_listview.setAdapter(adapter);
        // The listener is kept so reload() can reset it when the list starts over.
        fans_listview.addOnScrollListener(endlessListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number the listener passes is ignored; the next page comes from the
                // last page that loaded, so a failed request is asked for again on the next
                // scroll.
                if (!noMore) {
                    initData(page + 1);
                }
            }
        });
    }

    /** The counts, the user's avatar and the sort bar's options. */
    private void loadInfo() {
        FansService.getInstance(getContext()).getFansInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                handler.post(() -> {
                    if (!isAlive() || mView == null) return;
                    if (!ok(reply)) return;
                    HashMap data = (HashMap) reply.get("data");
                    myfans_all.setText(String.valueOf(data.get("all")));
                    myfans_zhitui.setText(String.valueOf(data.get("direct")));
                    myfans_jiantui.setText(String.valueOf(data.get("indirect")));
                    Glide.with(MyFansListFragment_v3.this).load(String.valueOf(data.get("avatar"))).into(userLogo);
                    // Each option is marked using the current sort and level, so after a pull
                    // refresh the chosen option stays ticked.
                    sortBar.setSortAll(options((ArrayList<HashMap>) data.get("sorts"), sort));
                    sortBar.setSortLevels(options((ArrayList<HashMap>) data.get("levels"), level));
                });
            }

            @Override
            public void fail(HashMap reply) {
                // A failure only shows its message; the counts and options keep their last values.
                handler.post(() -> ok(reply));
            }
        }, this));
    }

    /**
     * Builds one SortModel per server entry, in server order; the entry whose value text equals
     * chosen is marked checked. For example, with chosen "2", the option of value "2" is ticked
     * and the rest are not.
     */
    private static LinkedList<SortModel> options(ArrayList<HashMap> list, String chosen) {
        LinkedList<SortModel> options = new LinkedList<>();
        for (HashMap option : list) {
            String value = String.valueOf(option.get("value"));
            options.add(new SortModel(String.valueOf(option.get("name")), value, value.equals(chosen)));
        }
        return options;
    }

    /** The list again from its first page, for the current kind, sort, level and keyword. */
    private void reload() {
        // The scroll listener is reset before page 1 is requested, so paging after a filter change
        // starts over with the new list.
        endlessListener.reset(0, true);
        initData(1);
    }

    private void initData(int requested) {
        // All five query fields are read at call time, so a filter changed just before the call is
        // the one sent.
        FansService.getInstance(getContext()).getFansList(requested, type, sort, level, keyword,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap reply) {
                        // Good and failed replies share showPage, so both stop the spinners;
                        // requested is captured so the reply knows which page it answers.
                        handler.post(() -> showPage(requested, reply));
                    }

                    @Override
                    public void fail(HashMap reply) {
                        // A failed reply runs showPage too; its code is not "0", so ok() shows the
                        // message and page stays as it was.
                        handler.post(() -> showPage(requested, reply));
                    }
                }, this));
    }

    private void showPage(int requested, HashMap reply) {
        if (!isAlive() || mView == null) return;
        // The spinners stop before the reply is checked, so a failed request does not leave them
        // running.
        swiperefreshlayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (!ok(reply)) return;
        ArrayList<HashMap> data = (ArrayList<HashMap>) reply.get("data");
        // page advances only on a good reply; a failed load more keeps the old number, and the
        // same page is asked for again.
        page = requested;
        noMore = data.size() < FansService.PAGE_SIZE;
        // Clearing before adding makes a page 1 reply replace the list; when it is empty, the
        // empty-list view shows instead of the list.
        if (requested == 1) {
            fans.clear();
        }
        fans.addAll(data);
        adapter.notifyDataSetChanged();
        nodataLayout.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
        fans_listview.setVisibility(fans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** True for a good reply; else its message is shown. */
    private boolean ok(HashMap reply) {
        if ("0".equals(String.valueOf(reply.get("code")))) return true;
        // The toast needs a live fragment for its context; the false result still comes back
        // either way.
        if (isAlive()) ToastUtils.showCenter(getContext(), String.valueOf(reply.get("msg")));
        return false;
    }

    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                // all the fans: the kind filter and the search are both cleared
                type = 0;
                keyword = "";
                search_value_edt.setText("");
                reload();
                break;
            case R.id.zhishu_fans_layout:
                // Direct and indirect filters keep any keyword already set, so a search narrows
                // within the chosen kind.
                type = 1;
                reload();
                break;
            case R.id.jiantui_fans_layout:
                type = 2;
                reload();
                break;
            case R.id.seach_fans_btn:
                String text = search_value_edt.getText().toString().trim();
                // An empty search only toasts and keeps the previous keyword; clearing a search
                // goes through the all-fans tap instead.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showCenter(getContext(), "请输入粉丝昵称或手机号");
                    return;
                }
                keyword = text;
                reload();
                break;
            case R.id.look_myreferrer_layout:
                showReferrer();
                break;
        }
    }

    private void showReferrer() {
        FansService.getInstance(getContext()).getReferrer(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                handler.post(() -> {
                    if (!isAlive() || !ok(reply)) return;
                    HashMap referrer = (HashMap) reply.get("data");
                    // An empty data field means no referrer and gives a placeholder text;
                    // otherwise each field is joined with line breaks, a missing one showing as
                    // "null".
                    String text = referrer == null ? "暂无推荐人"
                            : "昵称：" + referrer.get("nickname") + "\n手机号：" + referrer.get("mobile")
                            + "\n邀请码：" + referrer.get("invite_code") + "\n微信号：" + referrer.get("wx_number");
                    // A one-button dialog that only closes itself; nothing further happens on
                    // confirm.
                    new NoTransactionPwdDialog(getContext(), R.style.dialog, text, "知道了", (dialog, confirm) -> dialog.dismiss()).show();
                });
            }

            @Override
            public void fail(HashMap reply) {
                handler.post(() -> ok(reply));
            }
        }, this));
    }
}

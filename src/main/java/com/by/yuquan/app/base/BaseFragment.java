package com.by.yuquan.app.base;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;

import butterknife.Unbinder;

public class BaseFragment extends Fragment implements Lifeful {

    protected View mView;
    protected Unbinder unbinder;
    /** Parts of the pull-to-refresh header made by createHeaderView. */
    protected TextView refresh_textview;
    protected ImageView refresh_imageview;
    protected ProgressBar progressBar;

    /** Sets the title of the shared title bar in this fragment's view; back closes the page. */
    public void setTitleName(String title) {
        if (mView == null) {
            return;
        }
        TextView titleView = mView.findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> getActivity().finish());
        }
    }

    /** Makes the pull-to-refresh header (arrow, text, spinner) for the layout and keeps its parts. */
    protected View createHeaderView(SuperSwipeRefreshLayout layout) {
        View header = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_head, layout, false);
        refresh_textview = header.findViewById(R.id.refresh_textview);
        refresh_imageview = header.findViewById(R.id.refresh_imageview);
        progressBar = header.findViewById(R.id.progressBar);
        return header;
    }

    /**
     * Pull-to-refresh with the header of createHeaderView: 下拉刷新 while pulling, 松开刷新 past the
     * threshold, 正在刷新 once released, when onRefresh runs.
     */
    protected void initPullRefresh(SuperSwipeRefreshLayout layout, Runnable onRefresh) {
        layout.setHeaderView(createHeaderView(layout));
        layout.setTargetScrollWithLayout(true);
        layout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                onRefresh.run();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A message from the page that holds this fragment; fragments that care override it. */
    public void parentSendEventMessage(Message msg) {
    }

    @Override
    public boolean isAlive() {
        return getActivity() != null && !isRemoving() && !isDetached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

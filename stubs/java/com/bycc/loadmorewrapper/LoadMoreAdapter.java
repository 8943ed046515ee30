// A small replacement, written for this app, for the outside library com.bycc.loadmorewrapper
// (a load-more footer for RecyclerView); only what the app calls.
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list adapter and adds one last row: the loading footer while more can be loaded (its
 * showing asks the listener for more), else the "no more" row when that is switched on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when the footer shows, with the switch that turns loading more off. */
    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Switches loading more on or off. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            if (loadMoreEnabled != enabled) {
                loadMoreEnabled = enabled;
                notifyDataSetChanged();
            }
        }
    }

    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    private static final int TYPE_NO_MORE = Integer.MAX_VALUE - 2;

    /** The footer row last shown. */
    public View mFooterView;

    private final RecyclerView.Adapter adapter;
    private final Enabled enabled = new Enabled();
    int footerLayout;
    int noMoreLayout;
    boolean showNoMore;
    OnLoadMoreListener listener;
    private boolean loadMoreEnabled = true;

    LoadMoreAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void setShowNoMoreEnabled(boolean showNoMore) {
        if (this.showNoMore != showNoMore) {
            this.showNoMore = showNoMore;
            notifyDataSetChanged();
        }
    }

    private int footerType() {
        if (loadMoreEnabled) {
            return footerLayout != 0 ? TYPE_FOOTER : 0;
        }
        return showNoMore && noMoreLayout != 0 ? TYPE_NO_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < adapter.getItemCount() ? adapter.getItemViewType(position) : footerType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE) {
            int layout = viewType == TYPE_FOOTER ? footerLayout : noMoreLayout;
            View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            footerShown(holder.itemView);
        }
    }

    private void footerShown(View footer) {
        mFooterView = footer;
        if (listener != null) {
            listener.onLoadMore(enabled);
        }
    }

    /**
     * Tells the listener again when the footer comes into view on a scroll, after the list's
     * earlier scroll listeners (such as the one that starts the next page) have run.
     */
    private final RecyclerView.OnScrollListener footerWatcher = new RecyclerView.OnScrollListener() {
        private View shown;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1);
            View footer = holder != null && holder.getItemViewType() == TYPE_FOOTER ? holder.itemView : null;
            if (footer != null && footer != shown) {
                footerShown(footer);
            }
            shown = footer;
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(footerWatcher);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(footerWatcher);
    }
}

// A small replacement, written for this app, for the outside library com.bycc.loadmorewrapper
// (a load-more footer for RecyclerView); only what the app calls.
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Sets up a LoadMoreAdapter around a list adapter and puts it into a RecyclerView.
 */
@SuppressWarnings("rawtypes")
public class LoadMoreWrapper {

    private final LoadMoreAdapter loadMoreAdapter;

    private LoadMoreWrapper(RecyclerView.Adapter adapter) {
        loadMoreAdapter = new LoadMoreAdapter(adapter);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    /** Layout of the row shown while more is loading. */
    public LoadMoreWrapper setFooterView(int layoutRes) {
        loadMoreAdapter.footerLayout = layoutRes;
        return this;
    }

    /** Layout of the row shown once loading more is off. */
    public LoadMoreWrapper setNoMoreView(int layoutRes) {
        loadMoreAdapter.noMoreLayout = layoutRes;
        return this;
    }

    /** Accepted as the app calls it; this replacement shows no load-failed row. */
    public LoadMoreWrapper setLoadFailedView(int layoutRes) {
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean showNoMore) {
        loadMoreAdapter.showNoMore = showNoMore;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        loadMoreAdapter.listener = listener;
        return this;
    }

    /** Puts the adapter into the list and returns it. */
    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(loadMoreAdapter);
        return loadMoreAdapter;
    }
}

/*
 * Shows the daily material page: an optional title from the "label" argument and a container
 * holding a fresh DailyGoodsFragment. The public handler is how that child reports a failed load.
 * What 400 makes the failure view visible, and tapping that view hides it and replaces the child
 * with a new instance, which starts the load again.
 */
package com.by.yuquan.app.material;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/**
 * The daily material page: a title bar over DailyGoodsFragment. Its handler's what 400 (the
 * categories or a first page failed to load) shows the load failure; a tap on it loads again.
 */
public class MaterialFragment1 extends BaseFragment {

    /**
     * Public so the child can send to it; it exists only after onCreateView, and its callback
     * returns true for every message, so all of them are consumed, though only 400 has an effect.
     */
    public Handler handler;
    private View loadFailed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.materialfragment1_layout, container, false);
        String label = getArguments() == null ? null : getArguments().getString("label");
        if (!TextUtils.isEmpty(label)) {
            setTitleName(label);
        }
        loadFailed = mView.findViewById(R.id.material_load_failed);
        loadFailed.setOnClickListener(v -> showList());
        handler = new Handler(msg -> {
            if (msg.what == 400) {
                loadFailed.setVisibility(View.VISIBLE);
            }
            return true;
        });
        // On a restore the child fragment manager brings back the existing child, so a new one is
        // only added on a first creation.
        if (savedInstanceState == null) {
            showList();
        }
        return mView;
    }

    private void showList() {
        // The failure view is hidden first, then the old child is replaced. The new
        // DailyGoodsFragment reloads the categories from scratch rather than retrying inside the
        // old one.
        loadFailed.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.material_container, new DailyGoodsFragment()).commit();
    }
}

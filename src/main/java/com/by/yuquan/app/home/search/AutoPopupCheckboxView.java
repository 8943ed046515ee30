package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.by.yuquan.base.DpPxUtils;

import java.util.LinkedList;

/**
 * A drop-down of sort options: one row per option with the chosen one checked, over a dimmed
 * area that closes it. Picking a row makes it the chosen one and tells the click listener.
 */
public class AutoPopupCheckboxView extends PopupWindow {

    /** How long after a dismiss a tap counts as the one that closed the popup. */
    private static final long SWITCH_DELAY = 300;

    private final LinkedList<SortModel> options;
    private final LinearLayout rows;
    private OnpopupWindowClick clickListener;
    private long dismissedAt = -1;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> options) {
        super(width, height);
        this.options = options;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        root.setOnClickListener(v -> dismiss());
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        root.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DpPxUtils.dip2px(context, 12);
        for (int i = 0; i < options.size(); i++) {
            CheckedTextView row = new CheckedTextView(context);
            row.setText(options.get(i).getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            final int position = i;
            row.setOnClickListener(v -> choose(position));
            rows.addView(row);
        }
        showChecked();
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void choose(int position) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setChecked(i == position);
        }
        showChecked();
        if (clickListener != null) {
            clickListener.click(position);
        }
    }

    private void showChecked() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) rows.getChildAt(i);
            row.setChecked(options.get(i).isChecked());
            row.setTextColor(Color.parseColor(options.get(i).isChecked() ? "#D92121" : "#333333"));
        }
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        dismissedAt = SystemClock.uptimeMillis();
        super.dismiss();
    }

    /** False just after a dismiss, so the tap that closed the popup does not open it again. */
    public boolean isSwitch() {
        return dismissedAt < 0 || SystemClock.uptimeMillis() - dismissedAt >= SWITCH_DELAY;
    }

    public interface OnpopupWindowClick {
        void click(int position);
    }
}

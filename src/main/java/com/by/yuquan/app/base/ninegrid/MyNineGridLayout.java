/*
 * ViewGroup that shows up to nine pictures by url, each in a CENTER_CROP ImageView loaded by
 * Glide, in rows of three equal squares with a 4 dp gap. setUrlList replaces every image view on
 * each call. onMeasure and onLayout both derive the cell side from the width, so the grid fills
 * the width it is given.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine pictures (by url) in a grid of three square columns.
 */
public class MyNineGridLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    private final int gap;

    public MyNineGridLayout(Context context) {
        this(context, null);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 12 at density 3.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /** Shows the first nine of these pictures; an empty or null list shows none. */
    public void setUrlList(List<String> urls) {
        // Old views are removed first, so a reused list row never shows an earlier item's
        // pictures.
        removeAllViews();
        int count = urls == null ? 0 : Math.min(urls.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            Glide.with(this).load(urls.get(i)).into(image);
        }
    }

    private int cellSize(int width) {
        // Width minus padding and two gaps, split three ways: width 330, no padding and gap 12
        // give (330 - 24) / 3 = 102. It never goes below 0.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up: 4 pictures take 2 rows, 9 take 3, none take 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // With 4 pictures, cell 102 and gap 12, the height is 2 * 102 + 12 = 216 plus vertical
        // padding; with no pictures it is 0.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // The width spec's size is used whatever its mode; under UNSPECIFIED that size is 0, and
        // every cell shrinks to 0.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index i goes to column i % 3 and row i / 3, so the fifth picture (i 4) lands in
            // column 1, row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}

/*
 * Lays out a header above one scrolling child and moves them by a pull offset. Touch events pass
 * through onInterceptTouchEvent and onTouchEvent into trackGesture, which starts a pull once the
 * finger moves down past the touch slop while the child is at its top. Moves set the offset; on
 * release the header either settles at the threshold and calls onRefresh or springs back to 0.
 * setOffset is the one place the offset changes, so drags and animations both relayout and report
 * to the listener.
 */
package com.by.yuquan.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one scrolling child: pulling down while the child is at its top slides
 * in the header view; letting go past the header's height starts a refresh.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** Told about a pull and about a refresh the user started. */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * The offset grows by half the finger travel: 200px down gives an offset of 100.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private View headerView;
    private OnPullRefreshListener listener;
    private boolean targetScrollWithLayout = true;
    private boolean refreshing;
    private boolean dragging;
    /**
     * Last value sent to onPullEnable in this drag; null until the first report, so the first one
     * always goes out.
     */
    private Boolean pullEnable;
    private float downX, downY, dragStartY;
    private int offset;
    private ValueAnimator animator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            addView(view);
        }
    }

    /** Whether the child moves down with the header (true) or the header slides over it. */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
        requestLayout();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the refreshing header; does not call onRefresh. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        animateTo(refreshing ? getThreshold() : 0);
    }

    /**
     * The target is the first child that is not the header; any further children are left out of
     * pulling, measuring and layout.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        // canScrollVertically(-1) is true while the child can still scroll toward its top, which
        // blocks a pull.
        return target != null && target.canScrollVertically(-1);
    }

    /** Pull length that starts a refresh: the header's height, or 60dp without one. */
    private int getThreshold() {
        int height = headerView == null ? 0 : headerView.getMeasuredHeight();
        // Before the header is measured its height is 0, so the fallback applies: 60dp at density
        // 3 is 180px.
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** Whether a move by (dx, dy) from the touch-down point starts a pull. */
    protected boolean isPullGesture(float dx, float dy) {
        // Only downward travel beyond the slop counts; sideways travel is not checked here.
        return dy > touchSlop;
    }

    private boolean canPull() {
        return isEnabled() && !refreshing && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is always tracked, so the start point is known even if a pull only becomes
        // possible later; other events reset dragging while no pull is allowed.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN && !canPull()) {
            dragging = false;
            return false;
        }
        trackGesture(ev);
        // Once a pull starts this returns true, and the rest of the gesture comes to onTouchEvent
        // instead of the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An ongoing drag keeps receiving events; otherwise the event is declined when no pull is
        // possible.
        if (!dragging && !canPull()) {
            return false;
        }
        trackGesture(ev);
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The offset is measured from where the pull began and capped at twice the threshold:
            // start 300 and finger at 500 give 100; with a 180px threshold the cap is 360.
            setOffset(Math.min((int) ((ev.getY() - dragStartY) * DRAG_RATE), getThreshold() * 2));
        }
        return true;
    }

    /** Follows the gesture: notes the touch-down, starts a pull, and ends one on release. */
    private void trackGesture(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isPullGesture(ev.getX() - downX, ev.getY() - downY)) {
                    dragging = true;
                    // Starting here, not at the touch-down, keeps the header from jumping by the
                    // slop distance.
                    dragStartY = ev.getY();
                    pullEnable = null;
                    if (animator != null) {
                        // Stops a running settle animation so it does not fight the finger.
                        animator.cancel();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
        }
    }

    private void release() {
        // Released at or past the threshold, the header settles at exactly the threshold and
        // onRefresh fires once; otherwise it springs back to 0.
        if (offset >= getThreshold()) {
            refreshing = true;
            animateTo(getThreshold());
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            animateTo(0);
        }
    }

    private void setOffset(int value) {
        offset = Math.max(0, value);
        requestLayout();
        if (listener == null) {
            return;
        }
        listener.onPullDistance(offset);
        boolean enable = offset >= getThreshold();
        // Reports only changes, and only while dragging, so animation frames send onPullDistance
        // but never onPullEnable.
        if (dragging && !Boolean.valueOf(enable).equals(pullEnable)) {
            pullEnable = enable;
            listener.onPullEnable(enable);
        }
    }

    private void animateTo(int value) {
        if (animator != null) {
            animator.cancel();
        }
        // Each frame goes through setOffset, so layout and onPullDistance follow the 200ms
        // animation.
        animator = ValueAnimator.ofInt(offset, value);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            // An UNSPECIFIED height lets the header take its own height, which then becomes the
            // threshold.
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View target = getTarget();
        if (target != null) {
            // With targetScrollWithLayout off, the child stays put and the header slides over it.
            int targetTop = top + (targetScrollWithLayout ? offset : 0);
            target.layout(left, targetTop, left + target.getMeasuredWidth(), targetTop + target.getMeasuredHeight());
        }
        if (headerView != null) {
            // The header's bottom edge sits at top plus offset, so at offset 0 it lies wholly
            // above the content area.
            int bottom = top + offset;
            headerView.layout(left, bottom - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), bottom);
        }
    }
}

/*
 * A frame that watches the touch stream of its first child. onInterceptTouchEvent takes over a
 * downward drag that starts while the child is scrolled to its top, and onTouchEvent decides on
 * release whether the pull was long enough. While the refreshing flag is set, no new pull is
 * taken, and only setRefreshing(false) from the owner clears it.
 */
package com.elviren.jewelry.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling down while the child is at its top, further than
 * REFRESH_DISTANCE_DP, starts a refresh: a spinner shows and the listener's onRefresh runs until
 * setRefreshing(false).
 */
public class PullToRefreshView extends FrameLayout {
    private static final int REFRESH_DISTANCE_DP = 64;

    public interface PullToRefreshListener {
        void onRefresh();
    }

    private final ProgressBar spinner;
    private final int touchSlop;
    private PullToRefreshListener listener;
    private boolean refreshing;
    private float startY;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The spinner is created here but added only after inflation, so the child from the layout
        // stays at index 0, which is what getChildAt(0) reads.
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added last so it is drawn above the list.
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // startY is the press point; both the slop check below and the release check in
            // onTouchEvent measure the pull from it.
            startY = ev.getY();
        }
        // Taken over only on a move. With a touch slop of 24 px, a finger 30 px below its press
        // over a list that cannot scroll further up is claimed; the same move over a list scrolled
        // down stays with the list.
        return !refreshing && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - startY > touchSlop && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The threshold is in dp scaled by density: at density 3, 64 dp is 192 px, so a shorter
        // pull is released without refreshing.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing
                && ev.getY() - startY > REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        // Always true, so this view keeps receiving the rest of the gesture up to the release.
        return true;
    }
}

package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Stand-in for SmartRefreshLayout 1.x, which no Maven registry serves (see README), with the
 * members that the app calls. It wraps one content view (its first child). Pulling the content
 * down while it is at its top, by at least the trigger distance, refreshes; pulling it up while it
 * is at its end loads more, with the footer shown. A refresh or load-more in progress is not
 * started again until its finish call has run.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private BallPulseFooter footer;
    private SimpleMultiPurposeListener listener;
    private final int touchSlop;
    private final int trigger;
    private float downY;
    private boolean refreshing, loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshFooter(BallPulseFooter footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return dy > touchSlop && !content().canScrollVertically(-1)
                    || dy < -touchSlop && !content().canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pulled = (int) ((event.getY() - downY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(pulled);
                if (pulled > 0 && listener != null) {
                    // The library passes its header as the first argument; this stub has no header
                    // and passes null.
                    listener.onHeaderMoving(null, true, pulled / (float) trigger, pulled, trigger, trigger * 3);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the content straight back; the library animates it back and, while
                // refreshing, holds it down at the header's height until finishRefresh.
                content().setTranslationY(0);
                if (listener == null) {
                    break;
                }
                if (pulled >= trigger && !refreshing && !content().canScrollVertically(-1)) {
                    refreshing = true;
                    listener.onRefresh(this);
                } else if (pulled <= -trigger && !loading && !content().canScrollVertically(1)) {
                    loading = true;
                    if (footer != null) {
                        footer.setVisibility(VISIBLE);
                    }
                    listener.onLoadMore(this);
                }
                break;
        }
        return true;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (footer != null) {
                    footer.setVisibility(GONE);
                }
            }
        }, delayed);
    }
}

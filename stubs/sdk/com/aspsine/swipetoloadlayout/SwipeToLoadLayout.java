/* Stand-in for SwipeToLoadLayout (com.aspsine, not served by any registry): a FrameLayout hosting its
   children (the scrolling one has id swipe_target) without header/footer art. setRefreshing(true) /
   setLoadingMore(true) start a refresh / load-more and call the listener, false ends it. A drag
   down begun while the target cannot scroll up, or up while it cannot scroll down (when load-more
   is enabled), is a pull once it passes the touch slop: from then on the layout takes the gesture
   (the target gets a cancel and no more of it), and a pull of more than 60 dp starts a refresh /
   load-more when the finger lifts. */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnabled = true;
    private float mDownY;
    private boolean mPulling;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** 未开启加载更多时忽略 */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore || (loadingMore && !mLoadMoreEnabled)) {
            return;
        }
        mLoadingMore = loadingMore;
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && (dy > 0 || mLoadMoreEnabled) && !targetCanScroll(dy > 0 ? -1 : 1)) {
                    mPulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (mPulling && dy > threshold) {
                    setRefreshing(true);
                } else if (mPulling && -dy > threshold) {
                    setLoadingMore(true);
                }
                break;
        }
        // 下拉/上拉一旦成立，手势的其余部分不再交给子视图
        if (!mPulling) {
            super.dispatchTouchEvent(ev);
        }
        return true;
    }

    /** Whether swipe_target (else the first child) can still scroll that way: -1 up, 1 down. */
    private boolean targetCanScroll(int direction) {
        View target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
        if (target == null) {
            target = getChildAt(0);
        }
        return target != null && target.canScrollVertically(direction);
    }
}

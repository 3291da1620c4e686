/* Stand-in for SwipeToLoadLayout (com.aspsine, not served by any registry): a FrameLayout hosting its
   children (the scrolling one has id swipe_target) without header/footer art. setRefreshing(true) /
   setLoadingMore(true) start a refresh / load-more and call the listener, false ends it. A drag down
   of more than 60 dp begun while the target cannot scroll up starts a refresh; a drag up begun while
   it cannot scroll down starts a load-more (when enabled). */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnabled = true;
    private float mDownY;
    private boolean mDownAtTop;
    private boolean mDownAtBottom;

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
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View target = target();
                mDownY = ev.getY();
                mDownAtTop = target == null || !target.canScrollVertically(-1);
                mDownAtBottom = target == null || !target.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (dy > threshold && mDownAtTop) {
                    setRefreshing(true);
                } else if (-dy > threshold && mDownAtBottom) {
                    setLoadingMore(true);
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        // 始终接收整个手势，以便在抬起时判断
        return true;
    }

    private View target() {
        View target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
        return target != null ? target : getChildAt(0);
    }
}

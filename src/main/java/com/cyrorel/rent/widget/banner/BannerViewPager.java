/*
 * ViewPager that turns page positions into real indices for its hint indicator: with a
 * LoopPagerAdapter the position is taken modulo the real page count, otherwise the adapter's count
 * is used. setHintView, setAdapter and LoopPagerAdapter.notifyDataSetChanged all rebuild the
 * indicator through initHint, so these calls can come in any order.
 */
package com.cyrorel.rent.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 描述：● 轮播图的ViewPager：配合LoopPagerAdapter循环滑动，并让指示器（HintView）标出当前是第几张。
 */
public class BannerViewPager extends ViewPager {
    private HintView mHintView;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int realCount = getRealCount();
                if (mHintView != null && realCount > 0) {
                    // With 3 real pages, position 301 shows as dot 1.
                    mHintView.setCurrent(position % realCount);
                }
            }
        });
    }

    /**
     * 设置指示器，可在setAdapter之前或之后调用
     */
    public void setHintView(HintView hintView) {
        mHintView = hintView;
        initHint();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            // Jumps without animation to the middle copy before initHint runs, so the indicator
            // starts on page 0.
            setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        initHint();
    }

    /**
     * 按真实页数重建指示器并标出当前页
     */
    void initHint() {
        if (mHintView == null) {
            return;
        }
        int realCount = getRealCount();
        mHintView.initView(realCount, Gravity.CENTER);
        if (realCount > 0) {
            mHintView.setCurrent(getCurrentItem() % realCount);
        }
    }

    private int getRealCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        // With no adapter this returns 0; initHint then passes 0 to the indicator and skips
        // setCurrent.
        return adapter == null ? 0 : adapter.getCount();
    }
}

/*
 * PagerAdapter that reports LOOPS copies of the real pages and maps each position back with
 * modulo, building a fresh view per position through getView. It holds a BannerViewPager, and a
 * data change rebuilds that pager's indicator, so the indicator updated is the one on the pager
 * passed in.
 */
package com.cyrorel.rent.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述：● 循环轮播的适配器：把真实的页重复多遍，从中间开始，向左向右都能一直滑下去。
 * 子类只需给出真实页数和每一页的View。
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    /**
     * 真实页重复的遍数；不用Integer.MAX_VALUE，是因为页宽乘以位置会超出int的滚动范围
     */
    private static final int LOOPS = 200;
    private final BannerViewPager mViewPager;

    public LoopPagerAdapter(BannerViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    /**
     * @param container 页的容器
     * @param position  真实位置，0 ~ getRealCount()-1
     */
    public abstract View getView(ViewGroup container, int position);

    /**
     * 真实的页数
     */
    public abstract int getRealCount();

    /**
     * 开始时停在中间那一遍的第0页；只有一页时不循环
     */
    int getStartPosition() {
        int realCount = getRealCount();
        // With 4 real pages the count is 800 and the start is 400, a multiple of 4 and so real
        // page 0. One page or none starts at 0 without looping.
        return realCount > 1 ? realCount * (LOOPS / 2) : 0;
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount * LOOPS : realCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getCount is 0 when there are no pages, so this modulo never runs with a zero divisor.
        View view = getView(container, position % getRealCount());
        // The returned view must not already have a parent, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // 页数可能变了，指示点跟着重建
        mViewPager.initHint();
    }
}

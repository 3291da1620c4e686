/*
 * Pages through a fixed list of prebuilt views, adding a view to the pager's container when its
 * page is needed and removing it when the page is dropped.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页的适配器: one page per view, in list order.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<View> views;

    public GuidePagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so destroyItem must remove it before this position is
        // instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

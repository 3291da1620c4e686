/*
 * Serves a fixed list of fragments to a view pager, page i being the fragment at index i.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
 */
package com.cyrorel.rent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab 页面的 Fragment 适配器 (登录、优惠券、订单列表): one page per fragment, in list order.
 */
public class LoginFragmentAdpater extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public LoginFragmentAdpater(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

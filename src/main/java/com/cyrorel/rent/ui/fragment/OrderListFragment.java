/*
 * Hosts the order list: a ViewPager with two OrderListUnderWayFragment pages, typed 1 and 2, each
 * given its own OrderListPresenter and linked to a TabLayout with custom tab views. The fields pos
 * and type track the selected tab. They are reused to reload the visible page when the tab
 * changes, when the fragment is shown again after being hidden, and when it restarts after an
 * onStop. The user name read from user_name in onStart is passed to every reload.
 */
package com.cyrorel.rent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.LoginFragmentAdpater;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.OrderListContract;
import com.cyrorel.rent.service.entity.OrderSwitchBean;
import com.cyrorel.rent.service.presenter.OrderListPresenter;
import com.cyrorel.rent.utils.GradientUtils;
import com.cyrorel.rent.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OrderListFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View {
    TextView tvTitle;
    TabLayout tlOrderList;
    ViewPager vpOrderList;
    TabItem tabitemOrderFinish;
    TabItem tabitemOrderUnderway;
    ImageView ivBack;
    private String loginParams;
    /**
     * Filled only by addFragment; the list index matches the tab position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LoginFragmentAdpater adapter;
    /**
     * Tab titles by position: index 0 belongs to type 1 and index 1 to type 2.
     */
    private int[] titles = new int[]{R.string.underway, R.string.finish};
    private boolean toLogin = false;
    private boolean fragmentsUpdateFlag[] = new boolean[]{false, false};
    /**
     * pos and type always describe the selected tab: pos 0 goes with type 1, pos 1 with type 2.
     */
    private int pos;
    int type = 1;
    /**
     * Stays false until the first onStop; onStart reloads only when it is true, so the first start
     * triggers no reload here.
     */
    private boolean isFirst = false;


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tlOrderList = (TabLayout) view.findViewById(R.id.tl_order_list);
        vpOrderList = (ViewPager) view.findViewById(R.id.vp_order_list);
        tabitemOrderFinish = (TabItem) view.findViewById(R.id.tabitem_order_finish);
        tabitemOrderUnderway = (TabItem) view.findViewById(R.id.tabitem_order_underway);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("订单");
        addFragment();

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirst = true;
        LogUtils.e("onStop");
    }

    private void addFragment() {
        // Clearing first keeps exactly two pages if the view is rebuilt.
        fragments.clear();
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                // Index 0 becomes type 1 and index 1 type 2; the type is set on the child before
                // it is added to the pager.
                type = 1;
                pos = 0;
            } else if (i == 1) {
                type = 2;
                pos = 1;
            }

            OrderListUnderWayFragment orderListUnderWayFragment = new OrderListUnderWayFragment();
            orderListUnderWayFragment.type = type;
            orderListUnderWayFragment.createPresenter((new OrderListPresenter(orderListUnderWayFragment, mContext)));
            fragments.add(orderListUnderWayFragment);
        }
        // Reset to the first tab, which setTabView(0) marks as selected below.
        type = 1;
        pos = 0;
        adapter = new LoginFragmentAdpater(getChildFragmentManager(), fragments);
        vpOrderList.setAdapter(adapter);

        // setupWithViewPager creates the tabs from the adapter, so setTabView must run after it.
        tlOrderList.setupWithViewPager(vpOrderList);
        setTabView(0);

        tlOrderList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the second tab, for example, gives pos 1 and type 2 and reloads page 1
                // with type 2.
                int position = tab.getPosition();
                pos = position;
                TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
                tabLogin.setSelected(true);
                GradientUtils.setGradient(tabLogin);


                if (position == 0) {
                    type = 1;
                    fragmentsUpdateFlag = new boolean[]{true, false};
                    ((OrderListUnderWayFragment) fragments.get(position)).updateData(loginParams, type, 1, true, true);
                } else {
                    type = 2;
                    fragmentsUpdateFlag = new boolean[]{false, true};
                    ((OrderListUnderWayFragment) fragments.get(position)).updateData(loginParams, type, 1, true, true);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.e(tab.getPosition() + "   unselected   ");
                // The unselected tab loses its selected state and gradient.
                TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
                tabLogin.setSelected(false);
                GradientUtils.setUnGradient(tabLogin);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only restores the selected look; the page is not reloaded.
                int position = tab.getPosition();
                pos = position;
                TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
                tabLogin.setSelected(true);
                GradientUtils.setGradient(tabLogin);

            }
        });

    }


    private void setTabView(int selectedIndex) {
        for (int i = 0; i < 2; i++) {

            // getTabAt(i) must be non-null for i 0 and 1, so the adapter must supply two pages.
            TabLayout.Tab tab = tlOrderList.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout_login);

            TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);

            if (i == selectedIndex) {
                GradientUtils.setGradient(tabLogin);
                tabLogin.setSelected(true);
            } else {
                GradientUtils.setUnGradient(tabLogin);
                tabLogin.setSelected(false);
            }

            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
            // The title is looked up by tab index in titles.
            textView.setText(titles[i]);


        }

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("onStart");
        // Read without a default on every start, so a user name stored while the fragment was
        // stopped is picked up.
        loginParams = GlobalApplication.spUtils.getString("user_name");
        // True only after an earlier onStop; reloads the page at pos with the current type, for
        // example pos 1 and type 2 if the second tab was open.
        if (isFirst) {
            fragmentsUpdateFlag = new boolean[]{true, false};
            ((OrderListUnderWayFragment) fragments.get(pos)).updateData(loginParams, type, 1, true, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // isFirst is set just before it is tested, so every show reloads the current page and
            // later onStart calls reload too.
            isFirst = true;
            toLogin = false;
            if (isFirst) {
                ((OrderListUnderWayFragment) fragments.get(pos)).updateData(loginParams, type, 1, true, true);
            }


        } else {
            LogUtils.e("onHidden");
            // Hiding the fragment closes any open loading dialog.
            hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void getDataSuccess(OrderSwitchBean orderListBean) {

    }

    @Override
    public void getDataFailure(String message) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clear the cached child FragmentManager via reflection
        try {
            // Looked up by name; if the Fragment class has no mChildFragmentManager, the
            // NoSuchFieldException is rethrown unchecked and the app fails here.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // setAccessible allows writing the non-public field; after this the fragment holds no
            // child manager reference.
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}

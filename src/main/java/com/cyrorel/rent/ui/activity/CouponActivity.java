/*
 * Shows the user's coupons in three tabs: a ViewPager holds three coupon fragments, each with its
 * own CouponPresenter, and a TabLayout is kept in step with it. initView finds the tab items,
 * calls initApiService and then builds the pages, while bindEvent sets the title. A click on the
 * back container finishes the screen and removes it from AppManager.
 */
package com.cyrorel.rent.ui.activity;

import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.LoginFragmentAdpater;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.presenter.CouponPresenter;
import com.cyrorel.rent.ui.fragment.CouponFragment;
import com.cyrorel.rent.ui.fragment.CouponLateFragment;
import com.cyrorel.rent.ui.fragment.CouponUserFragment;
import com.cyrorel.rent.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tl_coupon_type)
    TabLayout tlCouponType;
    @Bind(R.id.vp_coupon)
    ViewPager vpCoupon;
    /**
     * These three TabItems have no Bind annotation, so initView fills them with findViewById.
     */
    TabItem tabitemLate;
    TabItem tabitemNoUser;
    TabItem tabitemUseed;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    /**
     * The list order sets the page order (0 CouponFragment, 1 CouponUserFragment, 2
     * CouponLateFragment), and the tab labels set by index in addFragment depend on that order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("我的优惠劵");
    }

    @Override
    protected void initView() {
        tabitemLate = (TabItem) findViewById(R.id.tabitem_late);
        tabitemNoUser = (TabItem) findViewById(R.id.tabitem_no_user);
        tabitemUseed = (TabItem) findViewById(R.id.tabitem_useed);
        initApiService();
        addFragment();
    }

    private void addFragment() {
        CouponFragment couponFragment = new CouponFragment();
        CouponUserFragment couponUserFragment = new CouponUserFragment();
        CouponLateFragment couponLateFragment = new CouponLateFragment();
        fragments.add(couponFragment);
        fragments.add(couponUserFragment);
        fragments.add(couponLateFragment);
        // Each fragment gets its own presenter, built from that fragment and this activity, so the
        // three pages do not share one presenter.
        couponFragment.createPresenter(new CouponPresenter(couponFragment, this));
        couponUserFragment.createPresenter(new CouponPresenter(couponUserFragment, this));
        couponLateFragment.createPresenter(new CouponPresenter(couponLateFragment, this));
        LoginFragmentAdpater adapter = new LoginFragmentAdpater(getSupportFragmentManager(),
                fragments);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created and kept.
        vpCoupon.setOffscreenPageLimit(0);
        vpCoupon.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, which is why tabs 0 to 2 exist
        // below. Their labels are set afterwards because the setup writes its own tab titles.
        tlCouponType.setupWithViewPager(vpCoupon);
        tlCouponType.setSmoothScrollingEnabled(true);
        vpCoupon.setCurrentItem(0);
        // Tab labels follow the fragment order: index 0 is unused coupons, 1 is used coupons and 2
        // is expired coupons.
        tlCouponType.getTabAt(0).setText(UIUtils.getStringResource(this, R.string.no_user_coupon));
        tlCouponType.getTabAt(1).setText(UIUtils.getStringResource(this, R.string.usered_coupon));
        tlCouponType.getTabAt(2).setText(UIUtils.getStringResource(this, R.string.latest_coupon));
        tlCouponType.getTabAt(0).select();
        vpCoupon.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tlCouponType));
        // Tab positions match page indexes one to one, so selecting a tab moves the pager straight
        // to that page.
        tlCouponType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpCoupon.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        // Only ll_back is handled. The screen is finished first and is then removed from
        // AppManager's tracking.
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                AppManager.getInstance().remove(this);
                break;
        }
    }
}

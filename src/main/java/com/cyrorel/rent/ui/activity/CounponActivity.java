/*
 * Lets the user pick a coupon for an order total that the caller passes in. initView reads the
 * total and the current coupon id from the intent and builds two CouponSelectFragment pages in a
 * ViewPager linked to a TabLayout; bindEvent then asks the server for the user's coupons. When the
 * reply's messcode is "001", page 0 gets the normal coupons and page 1 the overdue ones. Tapping a
 * normal coupon returns its scid and price with RESULT_OK and closes the screen.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.CouponBean;
import com.cyrorel.rent.service.entity.CouponUseBean;
import com.cyrorel.rent.ui.fragment.CouponSelectFragment;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CounponActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tl_coupon_type)
    TabLayout tlCouponType;
    @Bind(R.id.vp_coupon)
    ViewPager vpCoupon;
    /**
     * Holds exactly two pages, 0 for normal coupons and 1 for overdue ones; addFragment and the
     * tab listener index into it directly.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * priceTotal and scId come from the extras "price_total" and "scid" and are 0 when absent.
     * priceTotal goes to the server and scId goes to each page.
     */
    private double priceTotal;
    private String userName;
    private long scId;
    TabItem tabitemNoUser;
    TabItem tabitemUseed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counpon;
    }

    @Override
    protected void bindEvent() {
        tabitemNoUser = (TabItem) findViewById(R.id.tabitem_no_user);
        tabitemUseed = (TabItem) findViewById(R.id.tabitem_useed);
        // Must run before connectNetForData, which uses mDataManager.
        initApiService();
        connectNetForData();
    }

    private void connectNetForData() {
        showLoadingDialog();
        Observable<CouponUseBean> observable = mDataManager.getUsedCoupon(userName, priceTotal);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<CouponUseBean>() {

            @Override
            public void onNext(CouponUseBean couponUseBean) {
                // The dialog opened in connectNetForData is closed here, once the coupon lists
                // have arrived.
                hideLoadingDialog();
                setData(couponUseBean);
            }
        }));
    }

    private void setData(CouponUseBean couponUseBean) {
        // Any other messcode shows the generic error toast and leaves both pages without data from
        // this reply.
        if (couponUseBean.getMesscode().equals("001")) {
            addFragment(couponUseBean.getNormalCoupon(), couponUseBean.getOverdueCoupon());
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
        }
    }

    /**
     * 添加fragment
     *
     * @param normalCoupon  正常优惠券数据
     * @param overdueCoupon 过期优惠券数据
     */
    private void addFragment(final List<CouponBean.NormalCouponBean> normalCoupon, final List<CouponBean.NormalCouponBean> overdueCoupon) {
        // Only page 0 gets the item listener, so only a normal coupon can be chosen; both pages
        // receive the current scId.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                ((CouponSelectFragment) fragments.get(i)).updateData(normalCoupon, 3, scId);
                ((CouponSelectFragment) fragments.get(i)).setOnItemClickListener(new CouponSelectFragment.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(long scId, double price) {
                        // The chosen coupon goes back under "scid" and "price_counpon", and the
                        // activity then finishes and removes itself from AppManager.
                        Intent intent = new Intent();
                        intent.putExtra("scid", scId);
                        intent.putExtra("price_counpon", price);
                        setResult(RESULT_OK, intent);
                        finish();
                        AppManager.getInstance().remove(CounponActivity.this);
                    }
                });
            } else if (i == 1) {
                ((CouponSelectFragment) fragments.get(i)).updateData(overdueCoupon, 4, scId);
            }
        }


        // The listener is added only when the data arrives, so tab changes before that reload
        // nothing. Each later selection passes the captured list to the matching page again.
        tlCouponType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpCoupon.setCurrentItem(tab.getPosition());
                int position = tab.getPosition();
                if (position == 0) {
                    ((CouponSelectFragment) fragments.get(position)).updateData(normalCoupon, 3, scId);
                } else if (position == 1) {
                    ((CouponSelectFragment) fragments.get(position)).updateData(overdueCoupon, 4, scId);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void initView() {
        tvTitle.setText("使用优惠券");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                priceTotal = bundle.getDouble("price_total", 0d);
                scId = bundle.getLong("scid", 0L);
            }
        }
        userName = GlobalApplication.spUtils.getString("user_name");
        addFragments();
    }

    /**
     * 创建fragment
     */
    private void addFragments() {
        // Two new pages are created each time initView runs.
        for (int i = 0; i < 2; i++) {
            CouponSelectFragment couponSelectFragment = new CouponSelectFragment();
            fragments.add(couponSelectFragment);
        }
        LoginFragmentAdpater adapter = new LoginFragmentAdpater(getSupportFragmentManager(), fragments);
        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still kept alive.
        vpCoupon.setOffscreenPageLimit(0);
        vpCoupon.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, so tabs 0 and 1 exist only after
        // this call, and their texts must be set afterwards.
        tlCouponType.setupWithViewPager(vpCoupon);
        tlCouponType.setSmoothScrollingEnabled(true);
        vpCoupon.setCurrentItem(0);
        tlCouponType.getTabAt(0).setText(UIUtils.getStringResource(this, R.string.can_use_coupon));
        tlCouponType.getTabAt(1).setText(UIUtils.getStringResource(this, R.string.not_use_coupon));
        tlCouponType.getTabAt(0).select();
        // Keeps the selected tab in step with swipes between pages.
        vpCoupon.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlCouponType));
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                // Back finishes the activity and removes it from AppManager, and no result is set.
                finish();
                AppManager.getInstance().remove(this);
                break;
        }
    }

}

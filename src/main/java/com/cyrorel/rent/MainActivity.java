/*
 * Hosts four tabs in one container and switches between them with hide/show fragment transactions.
 * Taps on a tab container reach click, and a new intent with a "switch" extra reaches
 * switchCountSelect; both lead to framentSwitch. For the order list and message tabs,
 * framentSwitch sends a logged-out user to LoginActivity and otherwise calls switchFragment. Login
 * state is the toLogin flag, recomputed from the stored user name in initView and in every
 * onStart. Fragments are created on first selection and kept in fields, so later switches only
 * show or hide them.
 */
package com.cyrorel.rent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.service.presenter.FirstPagePresenter;
import com.cyrorel.rent.service.presenter.MessagePresenter;
import com.cyrorel.rent.service.presenter.OrderListPresenter;
import com.cyrorel.rent.service.presenter.SelfInfoPresenter;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.fragment.FirstFragment;
import com.cyrorel.rent.ui.fragment.MessageFragment;
import com.cyrorel.rent.ui.fragment.OrderListFragment;
import com.cyrorel.rent.ui.fragment.SelfFragment;

public class MainActivity extends BaseActivity {

    @Bind(R.id.fl_main)
    FrameLayout flMain;

    @Bind(R.id.ll_first_page)
    LinearLayout llFirstPage;
    @Bind(R.id.ll_orderlist)
    LinearLayout llOrderlist;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.ll_self)
    LinearLayout llSelf;

    @Bind(R.id.iv_first_page)
    ImageView ivFirstPage;
    @Bind(R.id.tv_first_page)
    TextView tvFirstPage;
    @Bind(R.id.iv_orderlist)
    ImageView ivOrderlist;
    @Bind(R.id.tv_orderlist)
    TextView tvOrderlist;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.iv_self)
    ImageView ivSelf;
    @Bind(R.id.tv_self)
    TextView tvSelf;
    /**
     * Each tab's fragment stays null until its tab is first selected, and hideAllFragment skips
     * the null ones.
     */
    private FirstFragment firstFragment;
    private OrderListFragment orderListFragment;
    private MessageFragment messageFragment;
    private SelfFragment selfFragment;
    /**
     * True when no user name is stored. It gates tabs 1 and 2 in framentSwitch.
     */
    private boolean toLogin=false;
    private String loginParams;
    private FirstBean data;
    private int defaultSwitch=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复旧的Fragment：四个Tab的Fragment只由switchFragment创建并记在字段里，重建时从头再建
        super.onCreate(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindEvent() {
        //初始化ApiService
        initApiService();
        // The intent data must be read before switchFragment(0), because intentData attaches it to
        // firstFragment only when that fragment is first created.
        Intent intent = getIntent();
        if (intent != null) {
            data = (FirstBean) intent.getSerializableExtra("first_data");
        }
        switchFragment(0);
    }
    /**
     * Maps the 1-based "switch" value to a 0-based tab index, and 0 also means the first tab. For
     * example, switch=3 gives framentSwitch(2): the message tab, or the login screen when toLogin
     * is set. Values outside 0 to 4 do nothing.
     */
    private void switchCountSelect(){
        switch (defaultSwitch){
            case 0:
            case 1:
                framentSwitch(0);
                break;
            case 2:
                framentSwitch(1);
                break;
            case 3:
                framentSwitch(2);
                break;
            case 4:
                framentSwitch(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the extra below is read from it and
        // not from the intent that first started the activity. A missing extra gives 0, which
        // selects the first tab.
        setIntent(intent);
        defaultSwitch = getIntent().getIntExtra("switch", 0);
        switchCountSelect();
    }

    @Override
    protected void initView() {
        mLocationClient.start();
        isLogin();
        ivFirstPage.setSelected(false);
        ivOrderlist.setSelected(false);
        ivMessage.setSelected(false);
        ivSelf.setSelected(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rechecks login each time the activity becomes visible, so a user name stored by
        // LoginActivity unlocks the order list and message tabs on return.
        isLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shared handler for the four tab containers. The view id picks tab index 0 to 3, and unknown
     * ids are ignored.
     */
    @OnClick({R.id.ll_first_page, R.id.ll_orderlist, R.id.ll_message, R.id.ll_self})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_first_page:
                framentSwitch(0);
                break;
            case R.id.ll_orderlist:
                framentSwitch(1);
                break;
            case R.id.ll_message:
                framentSwitch(2);
                break;
            case R.id.ll_self:
                framentSwitch(3);
                break;
            default:
                break;
        }
    }

    /**
     * Indexes 1 and 2 need a login: when toLogin is true they open LoginActivity and leave the
     * current tab showing. Indexes 0 and 3 always switch.
     */
    private void framentSwitch(int pos) {
        switch (pos) {
            case 0:
                switchFragment(0);
                break;
            case 1:
                if(toLogin){
                    skipAct(LoginActivity.class);
                }else{
                    switchFragment(1);
                }
                break;
            case 2:
                if(toLogin){
                    skipAct(LoginActivity.class);
                }else{
                    switchFragment(2);
                }
                break;
            case 3:
                switchFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or missing "user_name" preference (the default is "") counts as logged out.
     */
    private void isLogin() {
        loginParams = GlobalApplication.spUtils.getString("user_name", "");
        if (TextUtils.isEmpty(loginParams)) {
            toLogin = true;
        }else{
            toLogin = false;
        }
    }

    /**
     * Builds one transaction that hides every existing tab fragment, then adds or shows the chosen
     * fragment and commits it. Meanwhile all tab icons and labels are reset to unselected, and the
     * chosen tab is marked.
     */
    private void switchFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏创建的所有Fragment
        hideAllFragment(transaction);
        //初始化显示状态
        initShow();
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new FirstFragment();
                    transaction.add(R.id.fl_main, firstFragment, "first_fragment");
                    // Arguments are set right after creation, before the transaction is committed.
                    // intentData does nothing when no data came with the intent, and the fragment
                    // then starts without arguments.
                    intentData();
                } else {
                    transaction.show(firstFragment);
                }
                // A new presenter is built and passed to the fragment on every switch to this tab,
                // even when an existing fragment is only shown again. The other tabs do the same.
                firstFragment.createPresenter(new FirstPagePresenter(firstFragment, this));
                tvFirstPage.setEnabled(true);
                ivFirstPage.setImageResource(R.drawable.first_page_selected_navigation);
                break;
            case 1:
                if (orderListFragment == null) {
                    orderListFragment = new OrderListFragment();
                    transaction.add(R.id.fl_main, orderListFragment, "first_fragment");
                } else {
                    transaction.show(orderListFragment);
                }
                orderListFragment.createPresenter(new OrderListPresenter(orderListFragment, this));
                tvOrderlist.setEnabled(true);
                ivOrderlist.setImageResource(R.drawable.order_selected_navigation);
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.fl_main, messageFragment, "first_fragment");
                } else {
                    transaction.show(messageFragment);
                }
                messageFragment.createPresenter(new MessagePresenter(messageFragment, this));
                tvMessage.setEnabled(true);
                ivMessage.setImageResource(R.drawable.msg_selected);
                break;
            case 3:
                if (selfFragment == null) {
                    selfFragment = new SelfFragment();
                    transaction.add(R.id.fl_main, selfFragment, "first_fragment");
                } else {
                    transaction.show(selfFragment);
                }
                selfFragment.createPresenter(new SelfInfoPresenter(selfFragment, this));
                tvSelf.setEnabled(true);
                ivSelf.setImageResource(R.drawable.self_selected);
                break;
            default:
                break;
        }
        transaction.commit();//提交事务
    }

    private void intentData() {
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("first_data", data);
            firstFragment.setArguments(bundle);
        }
    }

    /**
     * Resets the four tabs to the unselected look. switchFragment calls it before restyling the
     * chosen tab, so only one tab ends up highlighted.
     */
    private void initShow() {
        tvFirstPage.setEnabled(false);
        tvOrderlist.setEnabled(false);
        tvMessage.setEnabled(false);
        tvSelf.setEnabled(false);

        ivFirstPage.setImageResource(R.drawable.first_page_unselected_navigation);
        ivOrderlist.setImageResource(R.drawable.order_unselected_navigation);
        ivMessage.setImageResource(R.drawable.msg_unselected);
        ivSelf.setImageResource(R.drawable.self_unselected);
    }

    /**
     * Only fragments that have already been created are hidden.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (orderListFragment != null) {
            transaction.hide(orderListFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (selfFragment != null) {
            transaction.hide(selfFragment);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the stored "location_city" preference before the superclass teardown runs.
        GlobalApplication.spUtils.put("location_city", "");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

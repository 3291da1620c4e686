/*
 * Runs the login screen, a full-screen activity with a tab bar over a pager that holds two login
 * fragments, each driven by its own LoginPresenter. Tab selection keeps position in step with the
 * visible fragment, so hideSoft can ask that fragment to close the keyboard. Taps on the back
 * views finish the activity. On bindEvent it makes sure a push alias exists, using the current
 * time when none is stored, and on destroy it clears the stored register user name.
 */
package com.cyrorel.rent.ui.activity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.LoginFragmentAdpater;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.EditLayoutListener;
import com.cyrorel.rent.service.presenter.LoginPresenter;
import com.cyrorel.rent.ui.fragment.LoginCommenFragment;
import com.cyrorel.rent.ui.fragment.LoginConvinentFragment;
import com.cyrorel.rent.ui.receiver.TagAliasOperatorHelper;
import com.cyrorel.rent.utils.GradientUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.widget.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @description : 登录页面
 * </pre>
 */
public class LoginActivity extends BaseActivity implements EditLayoutListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tl_login_type)
    TabLayout tlLoginType;
    @Bind(R.id.vp_login)
    ViewPager vpLogin;
    @Bind(R.id.rl_login_bg)
    RelativeLayout rlLoginBg;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private View rootView;
    private int screenHeight = 0;
    private int keyHeight = 0;
    private boolean[] fragmentsUpdateFlag = {false, false};
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Tab label resources follow the same order as the fragments list: index 0 labels
     * LoginConvinentFragment and index 1 labels LoginCommenFragment.
     */
    private int[] titles = {R.string.login_convinent, R.string.login_commen};
    private String alias;
    private static final int MSG_SET_ALIAS = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindEvent() {
        setAlias(System.currentTimeMillis());
    }
    @Override
    protected void initView() {
        initApiService();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // keyHeight is a third of the display height, for example 640 for a display 1920 pixels
        // tall.
        keyHeight = screenHeight / 3;
        // controlKeyboardLayout is first applied to rlLoginBg with llEmpty; editListener later
        // applies it to llContent with the same llEmpty.
        LayoutUtil.controlKeyboardLayout(rlLoginBg, llEmpty);
        addFragment();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // setFlags with FLAG_FULLSCREEN as both value and mask turns on only that flag and leaves
        // the others from super.initWindow as they were.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public LinearLayout getLinearLayoutContent() {
        return llContent;
    }

    public LinearLayout getLinearLayoutEmpty() {
        return llEmpty;
    }

    private void addFragment() {
        LoginConvinentFragment convinentFragment  = new LoginConvinentFragment();
        LoginCommenFragment commenFragment = new LoginCommenFragment();
        // Each fragment gets its own LoginPresenter that reports back to that fragment.
        convinentFragment.createPresenter(new LoginPresenter(convinentFragment, LoginActivity.this));
        commenFragment.createPresenter(new LoginPresenter(commenFragment, LoginActivity.this));
        // Adding order fixes the pager index. hideSoft casts index 0 to LoginConvinentFragment and
        // index 1 to LoginCommenFragment, so swapping these lines would break those casts.
        fragments.add(convinentFragment);
        fragments.add(commenFragment);
        LoginFragmentAdpater adapter = new LoginFragmentAdpater(getSupportFragmentManager(), fragments);
        vpLogin.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so it must run before setTabView,
        // which fetches tabs 0 and 1 with getTabAt.
        tlLoginType.setupWithViewPager(vpLogin);
        setTabView(0);
        tlLoginType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position is updated before hideSoft, so the keyboard request goes to the
                // fragment of the newly selected tab.
                position = tab.getPosition();
                hideSoft();
                TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
                tabLogin.setSelected(true);
                GradientUtils.setGradient(tabLogin);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.e(tab.getPosition() + "   unselected   ");
                TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
                tabLogin.setSelected(false);
                GradientUtils.setUnGradient(tabLogin);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    private void setTabView(int selectedIndex) {
        // The loop is fixed at two tabs, matching the two fragments and titles. Each tab gets the
        // custom layout and is styled as selected or unselected; for example, setTabView(0)
        // highlights the first tab.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tlLoginType.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout_login);
            TextView tabLogin = (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
            if (i == selectedIndex) {
                GradientUtils.setGradient(tabLogin);
                tabLogin.setSelected(true);
            } else {
                GradientUtils.setUnGradient(tabLogin);
                tabLogin.setSelected(false);
            }
            TextView textView= (TextView) tab.getCustomView().findViewById(R.id.tv_login_tab);
            textView.setText(titles[i]);
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_back, R.id.ll_content, R.id.vp_login})
    public void click(View view) {
        // Both back views close the screen, while taps on the content or the pager only hide the
        // keyboard.
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_content:
            case R.id.vp_login:
                hideSoft();
                break;
        }
    }

    /**
     * Index of the selected tab, starting at 0 to match setTabView(0); hideSoft does nothing for
     * any other value.
     */
    private int position = 0;
    private void hideSoft() {
        if (position == 0) {
            ((LoginConvinentFragment) fragments.get(position)).hideSoft();
        } else if (position == 1) {
            ((LoginCommenFragment) fragments.get(position)).hideSoft();
        }
    }


    @Override
    protected void onDestroy() {
        // The register user name is reset to an empty string each time this activity is destroyed.
        GlobalApplication.spUtils.put("user_name_register", "");
        super.onDestroy();
    }

    @Override
    public void editListener() {
        LayoutUtil.controlKeyboardLayout(llContent, llEmpty);
    }

    private  void setAlias(long timeMillis){
        alias = GlobalApplication.spUtils.getString("alias");
        // An alias is created only when none is stored. The current time in milliseconds becomes
        // the alias and is posted as MSG_SET_ALIAS to the handler of the TagAliasOperatorHelper
        // instance. The new alias is not written to spUtils here.
        if (alias==null||TextUtils.isEmpty(alias)){
            alias = String.valueOf(timeMillis);
            LogUtils.e("设置Jpush推送的别名alias="+alias);
            TagAliasOperatorHelper instance = TagAliasOperatorHelper.getInstance();
            Handler mHandler = instance.mHandler;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * Returns the stored alias or the time-based one chosen by setAlias; the field is null until
     * setAlias has run.
     */
    public String getAlias() {
        return alias;
    }
}

/*
 * Shows a landlord's introduction and their rooms in a pull-to-refresh list. initView reads the
 * landlord id from the launching intent and creates a LandlordPresenter that reports to the inner
 * mView callback. bindEvent then shows the loading dialog and requests the landlord by that id.
 * Results arrive in setData, which builds the adapter or appends to it depending on isGetData, and
 * which attaches the item and favourite-toggle listeners. A pull to refresh clears isGetData so
 * the next result replaces the list instead of extending it.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.DismissCollection;
import com.cyrorel.rent.adapter.ItemClickListener;
import com.cyrorel.rent.adapter.LandLordAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.LandLordIntroduceContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.LandLordBean;
import com.cyrorel.rent.service.presenter.LandlordPresenter;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.SpaceItemDecoration;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

/**
 * <pre>
 *     @description : 房东简介
 * </pre>
 */
public class LandLordIntroduceActivity extends BaseActivity<LandLordIntroduceContract.Presenter> implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_ensure_calendar)
    GradientTextView tvEnsureCalendar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private LandLordAdapter adapter;
    /**
     * Landlord id taken from the intent extra sliId. Bundle.getLong gives 0 when that key is
     * absent, and 0 is then the id that gets queried.
     */
    private long sliId;
    private boolean isRefresh = false;
    /**
     * False until a result has built the adapter. setData creates a new adapter while it is false
     * and appends while it is true, and onRefresh sets it back to false.
     */
    private boolean isGetData = false;
    private boolean toLogin;
    private String loginParams;//登录名
    @Override
    protected int getLayoutId() {
        return R.layout.activity_land_lord_introduce;
    }

    @Override
    protected void bindEvent() {
        showLoadingDialog();
        presenter.queryLandlord(sliId);
    }

    /**
     * Receives presenter results: queryLandlordSuccess hands the bean to setData, and hideLoading
     * closes the activity's loading dialog.
     */
    private LandLordIntroduceContract.View mView = new LandLordIntroduceContract.View() {
        @Override
        public void queryLandlordSuccess(LandLordBean landLordBean) {
            setData(landLordBean);
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        // Messcode 001 means the room is now a favourite and 002 means it was removed; each shows
        // its toast and swaps the heart icon that was passed in. A null bean, a null code or any
        // other code leaves the icon unchanged and shows no message.
        @Override
        public void editCollectionSuccess(DismissBean dismissBean, int postion, ImageView ivPopularHouseEnshrined) {
            if (dismissBean != null) {
                String messcode = dismissBean.getMesscode();
                if (messcode != null) {
                    if (messcode.equals("001")) {
                        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.collection_success));
                        ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
                    } else if (messcode.equals("002")) {
                        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.dissmiss_collection_success));
                        ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
                    }
                }
            }
        }
    };

    private void setData(LandLordBean bean) {
        String messcode = bean.getMesscode();
        // Codes 001 and 002 are handled the same way. For example, a first 001 result builds the
        // adapter with the room list and landlord info, and a later one adds both to it. Any other
        // code only shows the system error toast.
        if (messcode.equals("001")) {
            if (!isGetData) {
                isGetData = true;
                adapter = new LandLordAdapter(bean.getRoomInfoList(), this,bean.getLandlordInfo());
                swipeTarget.setAdapter(adapter);
            } else {
                adapter.addData(bean.getRoomInfoList(),bean.getLandlordInfo());
            }
        } else if (messcode.equals("002")) {
            if (!isGetData) {
                isGetData = true;
                adapter = new LandLordAdapter(bean.getRoomInfoList(), this,bean.getLandlordInfo());
                swipeTarget.setAdapter(adapter);
            } else {
                adapter.addData(bean.getRoomInfoList(),bean.getLandlordInfo());
            }
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
        }
        // The refresh indicator is stopped for every code, including error codes, so a failed
        // refresh does not leave the spinner running.
        swipeToLoadLayout.setRefreshing(false);
        // The adapter is still null when the first result carried an error code, so there is
        // nothing to attach listeners to yet.
        if (adapter == null) {
            return;
        }
        //列表项点击事件
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int positon) {

            }

            @Override
            public void clickDetail(View v, int position, long sriId) {
                // Opens the room detail screen and passes the room id under the key sriid.
                Bundle bundle = new Bundle();
                bundle.putLong("sriid", sriId);
                skipAct(RoomDetailActivity.class, bundle);
            }
        });
        adapter.setDismissCollection(new DismissCollection() {
            @Override
            public void dismissCollection(View v, long sriId, long srcId, int position, ImageView ivPopularHouseEnshrined) {
                // toLogin is true when no user name is stored, read on every press. In that case
                // the user is sent to LoginActivity instead of calling the server.
                loginParams = GlobalApplication.spUtils.getString("user_name");
                toLogin = TextUtils.isEmpty(loginParams);
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    showLoadingDialog();
                    presenter.editCollection(loginParams, sriId, position, ivPopularHouseEnshrined);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // user_name and toLogin are read again on each heart press.
        loginParams = GlobalApplication.spUtils.getString("user_name");
        if (TextUtils.isEmpty(loginParams)) {
            toLogin = true;
        } else {
            toLogin = false;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sliId = bundle.getLong("sliId");
            }
        }
        tvTitle.setText("房东介绍");
        initApiService();
        initRecyclerView();
        // The LandlordPresenter is wired to mView, so query and favourite results come back
        // through that callback.
        createPresenter(new LandlordPresenter(mView, this));
    }

    private void initRecyclerView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_half);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Direction 1 asks whether the list can still scroll down, so this fires once
                // scrolling stops at the bottom of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Both listeners point at this activity; refresh stays enabled while load-more is switched
        // off here.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Clearing the flag first makes setData build a fresh adapter from the reply instead of
        // appending the same rooms to the old one.
        isGetData = false;
        presenter.queryLandlord(sliId);
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // After finish is requested, the activity is also removed from the AppManager
                // instance.
                finish();
                AppManager.getInstance().remove(this);
                break;
        }
    }
}

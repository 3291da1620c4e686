/*
 * Shows a city-by-city list of boutique rooms. initView sets up the list and the presenter, then
 * bindEvent shows the loading dialog and starts the query. The presenter replies through mView,
 * and a successful reply goes to setData, which builds BotiqueAdapter. The adapter's option
 * callbacks then open a room's detail, the login screen or a city's full list.
 */
package com.cyrorel.rent.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.BotiqueAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.BotiqueRecommendContract;
import com.cyrorel.rent.service.entity.BotiqueMoreRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendNewBean;
import com.cyrorel.rent.service.entity.CityBean;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.ItemBotiqueView;
import com.cyrorel.rent.service.presenter.BotiqueRecommendPresenter;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品推荐: every city's boutique rooms, up to five per city with a "more" link to
 * MoreBotiqueRecommendActivity. The loading dialog is handed to BotiqueAdapter, whose last row
 * closes it.
 */
public class BoutiqueRecommendActivity extends BaseActivity<BotiqueRecommendContract.Presenter> {

    private RecyclerView rvBoutique;

    /**
     * The presenter calls back through this view. Only the boutique-query and collection callbacks
     * do any work on this screen.
     */
    private BotiqueRecommendContract.View mView = new BotiqueRecommendContract.View() {
        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoading() {
            // Delegates to the base class's hideLoadingDialog.
            hideLoadingDialog();
        }

        @Override
        public void querryBotiqueSuccess(BotiqueRecommendNewBean bean) {
            List<BotiqueRecommendNewBean.RoomBoutiqueDtoListBean> cities = bean.getRoomBoutiqueDtoList();
            // A reply counts as success only when its code is "001" and it has at least one city.
            // For example, "001" with an empty list falls to the else branch.
            if ("001".equals(bean.getMesscode()) && cities != null && cities.size() > 0) {
                setData(cities);
            } else {
                // The dialog is closed here because no adapter, and so no last row, will exist to
                // close it.
                hideLoadingDialog();
                ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.temporary_no_room));
            }
        }

        @Override
        public void querryBotiqueFailure(String message) {
            // Any failure shows the same generic error toast, whatever the message says.
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void editCollectionSuccess(DismissBean dismissBean, int postion, ImageView ivPopularHouseEnshrined) {
            // "001" means the room is now collected and "002" means it was removed. The icon
            // passed in is swapped in place, so only that row changes. Any other code changes
            // nothing.
            if ("001".equals(dismissBean.getMesscode())) {
                ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.collection_success));
                ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
            } else if ("002".equals(dismissBean.getMesscode())) {
                ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.dissmiss_collection_success));
                ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
            }
        }

        @Override
        public void editCollectionFailure(String msg) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void loadCitySuccess(BotiqueRecommendBean botiqueRecommendBean) {

        }

        @Override
        public void loadCityFailure(String message) {

        }

        @Override
        public void loadMoreCitySuccess(BotiqueMoreRecommendBean botiqueMoreRecommendBean) {

        }

        @Override
        public void loadMoreCityFailure(String message) {

        }

        @Override
        public void queryCityListSuccess(CityBean cityBean) {

        }

        @Override
        public void queryCityListFailure(String message) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_recommend;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("精品推荐");
        rvBoutique = (RecyclerView) findViewById(R.id.rv_boutique);
        // A vertical LinearLayoutManager stacks the city rows one under another.
        rvBoutique.setLayoutManager(new LinearLayoutManager(this));
        // This runs in initView, before bindEvent, so the presenter already exists when bindEvent
        // calls queryBotique.
        initApiService();
        createPresenter(new BotiqueRecommendPresenter(mView, this));
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides finishing, the screen is removed from AppManager's record of open
                // activities.
                finish();
                AppManager.getInstance().remove(BoutiqueRecommendActivity.this);
            }
        });
        // The dialog opens before the query so it covers the wait. It is closed either by the
        // adapter's last row or by the empty-reply branch.
        showLoadingDialog();
        presenter.queryBotique();
    }

    /**
     * Rows and cities have the same size; for example, three cities give three ItemBotiqueView
     * rows.
     */
    private void setData(List<BotiqueRecommendNewBean.RoomBoutiqueDtoListBean> cities) {
        // One row view per city: BotiqueAdapter inflates row N from list.get(N).
        List<ItemBotiqueView> rows = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            rows.add(new ItemBotiqueView());
        }
        // loading, which comes from the base class, is handed to the adapter so that it can close
        // the dialog.
        BotiqueAdapter adapter = new BotiqueAdapter(rows, cities, this, loading);
        adapter.setBotiqueOption(new BotiqueAdapter.BotiqueOption() {
            @Override
            public void clickItem(View v, int position, long id) {
                // The clicked room's id goes to RoomDetailActivity under the key "sriid".
                Bundle bundle = new Bundle();
                bundle.putLong("sriid", id);
                skipAct(RoomDetailActivity.class, bundle);
            }

            @Override
            public void collection(View holder, long sriId, long srcId, int position, ImageView ivDismiss) {
                // A stored "user_name" that is missing or empty counts as logged out and opens
                // LoginActivity. Otherwise the dialog is shown, and that name is sent along with
                // the room id, row position and icon, so the collection callback can update that
                // row.
                String loginParams = GlobalApplication.spUtils.getString("user_name");
                if (TextUtils.isEmpty(loginParams)) {
                    skipAct(LoginActivity.class);
                } else {
                    showLoadingDialog();
                    presenter.editCollection(loginParams, sriId, position, ivDismiss);
                }
            }

            @Override
            public void getMoreBotique(View v, String city, String citycode) {
                // The city name and area code go to MoreBotiqueRecommendActivity under the keys
                // "city_name" and "city_area_code".
                Bundle bundle = new Bundle();
                bundle.putString("city_name", city);
                bundle.putString("city_area_code", citycode);
                skipAct(MoreBotiqueRecommendActivity.class, bundle);
            }
        });
        // The adapter is attached only after its callbacks are set, so no row is bound without
        // them.
        rvBoutique.setAdapter(adapter);
    }
}

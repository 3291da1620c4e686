/*
 * Shows the signed-in user's saved rooms as a paged list with pull-to-refresh and load-more. Every
 * fetch goes through getData, which requests page bingPage on an IO thread and, back on the main
 * thread, posts one message to handler based on the updata, isRefresh and isLoadMore flags. The
 * handler builds the list for the first page, hands fresh or extra pages to the adapter, and then
 * sets the adapter's un-collect and item-click callbacks again. Removing a saved room calls the
 * server and drops that row once the call succeeds.
 */
package com.cyrorel.rent.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cyrorel.rent.adapter.CollectionAdapter;
import com.cyrorel.rent.adapter.DismissCollection;
import com.cyrorel.rent.adapter.ItemClickListener;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.net.NetworkUtils;
import com.cyrorel.rent.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String userName;
    /**
     * Page sent with each request: it starts at 1, onRefresh resets it to 1, onLoadMore raises it
     * first, and endLoading lowers it again when a load-more fails.
     */
    private Integer bingPage = 1;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Set only by bindEvent, so that the first response builds the list; the handler clears it,
     * and after that responses are routed by isRefresh or isLoadMore.
     */
    private boolean updata = false;
    private CollectionAdapter adapter;
    private List<CollectionBean.PageListBean> pageList;
    /**
     * Created while the activity is being constructed, so it uses the main looper; each message is
     * handled on the UI thread after the current observer callback returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_DATA:
                    // Only this first-page path runs setListView, which attaches the listeners,
                    // spacing and layout manager.
                    setListView();
                    adapter = new CollectionAdapter(pageList, CollectionActivity.this);
                    data.addAll(pageList);
                    // With 7 rows on the first page, load-more is switched off; with 10 or more it
                    // stays on.
                    if (data.size() < 10) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                    swipeTarget.setAdapter(adapter);
                    updata = false;
                    break;
                case REFRESH_DATA://下拉刷新数据
                    isRefresh = false;
                    // REFRESH_DATA and LOADMROE_DATA both need the adapter that UPDATE_DATA
                    // created. Here page 1 is fetched again after onRefresh.
                    adapter.addNewData(pageList);
                    swipeToLoadLayout.setRefreshing(false);
                    break;

                case LOADMROE_DATA://加载更多
                    isLoadMore = false;
                    adapter.addData(pageList);
                    swipeToLoadLayout.setLoadingMore(false);
                    break;
            }
            // The callbacks are set after every message, because the UPDATE_DATA case replaces the
            // adapter and a new adapter starts without them.
            dismissCollection();
            hideLoadingDialog();
            clickItem();
        }
    };
    /**
     * Filled only in the UPDATE_DATA case, where its size decides whether load-more stays enabled.
     */
    private List<CollectionBean.PageListBean> data = new ArrayList<>();
    private static final int REFRESH_DATA = 1;//下拉刷新数据
    private static final int LOADMROE_DATA = 2;//加载更多
    private static final int UPDATE_DATA = 0;//更新数据

    @Override
    protected int getLayoutId() {
        return R.layout.collection;
    }

    @Override
    protected void bindEvent() {
        // updata has to be true before getData runs, so the first response takes the UPDATE_DATA
        // path; the handler or endLoading closes this dialog.
        showLoadingDialog();
        updata = true;
        getData();
    }

    /**
     * Only clickDetail does anything: it opens RoomDetailActivity with the row's sriId under the
     * key "sriid".
     */
    private void clickItem() {
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int positon) {

            }

            @Override
            public void clickDetail(View v, int position, long sriId) {
                Bundle bundle = new Bundle();
                bundle.putLong("sriid", sriId);
                skipAct(RoomDetailActivity.class, bundle);

            }
        });
    }

    /**
     * Each un-collect tap shows the dialog and sends the row's srcId and position to
     * connectForDismiss.
     */
    private void dismissCollection() {
        adapter.setDismissCollection(new DismissCollection() {
            @Override
            public void dismissCollection(View v, long sriId, long srcId, int position, ImageView ivPopularHouseEnshrined) {
                showLoadingDialog();
                connectForDismiss(srcId, position);

            }
        });
    }

    /**
     * On success the row at position is removed from the adapter; on error the list stays as it
     * is. In both cases the dialog is closed and a toast reports the result.
     */
    private void connectForDismiss(long srcId, int position) {
        Observable<DismissBean> observable = mDataManager.dismissCollection(
                srcId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                adapter.removeData(position);
                hideLoadingDialog();
                ToastUtils.showShort(UIUtils.getStringResource(CollectionActivity.this, R.string.dissmiss_collection_success));
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                hideLoadingDialog();
                ToastUtils.showShort(UIUtils.getStringResource(CollectionActivity.this, R.string.dissmiss_collection_failure));
            }
        }));
    }

    /**
     * Wires this activity in as the refresh and load-more listener, adds the half-space gap
     * between rows and sets a vertical list layout.
     */
    private void setListView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_half);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动已停止
                    // Direction 1 checks downward, so this runs only when scrolling has stopped at
                    // the very bottom; it then asks swipeToLoadLayout to start loading more.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {//表示到底部了
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(CollectionActivity.this));
    }

    private void getData() {
        // With no connection no request is made; a toast is shown and the loading ends.
        Boolean isNetConnect = NetworkUtils.isConnected();
        if (isNetConnect) {
            // userName and bingPage are read at this moment, so bingPage must already hold the
            // wanted page number.
            Observable<CollectionBean> observable = mDataManager.getCollectionInfo(userName, bingPage);
            // The request runs on an IO thread and its callbacks run on the main thread, so the
            // views can be touched directly here.
            mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CollectionBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("联网成功  CollectionBean ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("联网失败  CollectionBean" + e.toString());
                            ToastUtils.showShort(UIUtils.getStringResource(CollectionActivity.this, R.string.system_abnormal));
                            endLoading();
                        }

                        @Override
                        public void onNext(CollectionBean collectionBean) {

                            // Each response overwrites pageList, and the handler reads it later.
                            // onRefresh and onLoadMore each set exactly one of their two flags, so
                            // after the first load at most one message is sent.
                            pageList = collectionBean.getPageList();
                            LogUtils.e("联网成功  CollectionBean" + collectionBean.toString());
                            if (updata) {
                                handler.sendEmptyMessage(UPDATE_DATA);
                            }
                            if (isRefresh) {
                                handler.sendEmptyMessage(REFRESH_DATA);
                            }
                            if (isLoadMore) {
                                handler.sendEmptyMessage(LOADMROE_DATA);
                            }
                        }
                    }));
        } else {
            ToastUtils.showShort(R.string.net_disconnect);
            endLoading();
        }
    }

    /**
     * A page that did not arrive closes the loading dialog and spinners, and a load-more asks for
     * the same page again next time.
     */
    private void endLoading() {
        hideLoadingDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // If onLoadMore moved bingPage to 3 and the page fails, bingPage drops back to 2, so the
        // next attempt asks for 3 again.
        if (isLoadMore) {
            bingPage--;
        }
    }

    @Override
    protected void initView() {
        initApiService();
        tvTitle.setText("我的收藏");
        // Read once here and then sent with every page request.
        userName = GlobalApplication.spUtils.getString("user_name");
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                // The activity is finished and also removed from the AppManager list.
                finish();
                AppManager.getInstance().remove(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        // Starting again from page 1 keeps later load-more pages in step with the list that was
        // just refreshed.
        bingPage = 1; //重新获取数据
        getData();
    }

    @Override
    public void onLoadMore() {
        // Goes up before the request is sent, for example from 1 to 2; endLoading undoes this if
        // the page does not arrive.
        bingPage++;
        isRefresh = false;
        isLoadMore = true; //重新获取数据
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The count is stored only once the adapter exists, that is after the first page, as a
        // string such as "5" under "collection_count".
        if (adapter != null) {
            int size = adapter.getList().size();
            GlobalApplication.spUtils.put("collection_count", size + "");
        }
    }
}

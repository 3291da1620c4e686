/*
 * Lists all reviews for one room in a paged RecyclerView inside a SwipeToLoadLayout. initView
 * takes the room id from the intent, and bindEvent prepares the list and requests page 1.
 * Pull-to-refresh calls onRefresh and reaching the bottom calls onLoadMore; each sets the page
 * number and the mode flags before calling connectNetForData. That request runs on an io thread
 * and hands its result to setData on the main thread. setData builds the adapter on the first
 * success and afterwards replaces or appends items according to isRefresh and isLordMore.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cyrorel.rent.adapter.RoomEvaluateAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.entity.EvaluateBean;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.SpaceItemDecoration;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部点评
 */
public class RoomEvaluateActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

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

    /**
     * Room id from the "sriRid" extra, 0 if absent; every request sends it.
     */
    private long sriRId;
    /**
     * Becomes true once the adapter exists, so later responses feed the same adapter instead of
     * replacing it.
     */
    private boolean getData = false;
    private boolean isRefresh = false;//是否刷新
    private boolean isLordMore = false;//是否加载更多
    /**
     * Page to request next: it starts at 1, refresh resets it to 1, and each load-more adds one.
     */
    private int bingPage = 1;
    private RoomEvaluateAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_evaluate;
    }

    @Override
    protected void bindEvent() {
        initRecyclerView();
        initApiService();
        // Sends whatever sriRId holds at this point, which is set in initView; with no extras this
        // requests page 1 for room 0.
        connectNetForData(sriRId, bingPage);
    }

    private void initRecyclerView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_half);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Being idle and unable to scroll further down (direction 1) means the last item
                // is visible, so the load-more state is started as if the user had pulled up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void connectNetForData(long sriRId, int bingPage) {
        Observable<EvaluateBean> observable = mDataManager.getEvalateData(sriRId, bingPage);
        // Adding the subscription to mCompositeSubscription keeps it in that shared container, so
        // it can be cancelled together with the activity's other requests.
        mCompositeSubscription.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EvaluateBean>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("联网成功  " + "welcomeActivity ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("联网失败  " + "welcomeActivity" + e.toString());
                                ToastUtils.showShort(UIUtils.getStringResource(RoomEvaluateActivity.this, R.string.system_abnormal));
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                                // 加载更多失败时页码退回，下次仍请求这一页
                                if (isLordMore) {
                                    RoomEvaluateActivity.this.bingPage -= 1;
                                }
                            }

                            @Override
                            public void onNext(EvaluateBean evaluateBean) {
                                setData(evaluateBean);
                            }
                        }));

    }

    private void setData(EvaluateBean evaluateBean) {
        // Only messcode "001" takes the data path; any other code stops the spinners and shows the
        // no-reviews toast, whether on the first page or a later one.
        if (evaluateBean.getMesscode().equals("001")) {
            List<EvaluateBean.RoomEvaluateDtoListBean> roomEvaluateDtoList = evaluateBean.getRoomEvaluateDtoList();

            // On the first response from bindEvent both flags are still false, so that response
            // only creates the adapter with its list.
            if (!getData) {
                getData = true;
                adapter = new RoomEvaluateAdapter(roomEvaluateDtoList, this);
                swipeTarget.setAdapter(adapter);
            }

            // A refresh passes the page-1 list to addNewData, and a load-more passes the later
            // page to addData; onRefresh and onLoadMore each set one flag and clear the other.
            if (isRefresh) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.addNewData(evaluateBean.getRoomEvaluateDtoList());
            }
            if (isLordMore) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addData(evaluateBean.getRoomEvaluateDtoList());
            }
        } else {
            //暂无点评
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            // Stops both spinners, so paging past the last page ends with this toast.
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.temporary_no_evaluate));
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sriRId = bundle.getLong("sriRid", 0);
            }
        }
        tvTitle.setText("全部点评");
    }

    @Override
    public void onRefresh() {
        // Example: after pages 1 to 3 have loaded, a refresh sets bingPage back to 1, so the next
        // load-more asks for page 2 again.
        bingPage = 1;
        isRefresh = true;
        isLordMore = false;
        connectNetForData(sriRId, bingPage);
    }

    @Override
    public void onLoadMore() {
        isLordMore = true;
        // The page is advanced before the request. If page 2 fails, onError takes it back to 1, so
        // the next load-more asks for page 2 again.
        bingPage += 1;
        isRefresh = false;
        connectNetForData(sriRId, bingPage);

    }


    @OnClick(R.id.ll_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            default:
                break;
        }
    }
}

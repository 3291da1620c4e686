/*
 * Shows the in-progress orders for the stored user name as a paged list, with pull-to-refresh and
 * load-more handled by SwipeToLoadLayout. onViewCreated wires the views and asks the presenter for
 * page 1 through updateData. The reply arrives in getDataSuccess or getDataFailure, and
 * setRecyclerData then creates, replaces or extends the adapter. Which of these it does depends on
 * the reply code and the isGetData, isRefresh and isLoadMore flags. Each request path sets those
 * flags and bingPage before calling presenter.getData, because the reply handlers read them to
 * tell which request they are answering.
 */
package com.cyrorel.rent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.ItemClickListener;
import com.cyrorel.rent.adapter.OrderListAdapter;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.OrderListContract;
import com.cyrorel.rent.service.entity.OrderSwitchBean;
import com.cyrorel.rent.ui.activity.DismissOrderActivity;
import com.cyrorel.rent.ui.activity.OrderDetailsActvity;
import com.cyrorel.rent.ui.activity.OrderEvaluateActivity;
import com.cyrorel.rent.ui.activity.OrderMakeOutActivity;
import com.cyrorel.rent.ui.activity.OrderPayActivity;
import com.cyrorel.rent.ui.activity.OrderRefundActivity;
import com.cyrorel.rent.widget.SpaceItemDecoration;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

import java.lang.reflect.Field;

/**
 * 进行中订单列表
 *
 */
public class OrderListUnderWayFragment extends BaseFragment<OrderListContract.Presenter>
        implements  OrderListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Order-list kind sent with every request; it starts at 1 and is overwritten by updateData.
     */
    int type = 1;
    RecyclerView rvOrderlist;
    private LinearLayout rlNoOrder;
    private SwipeToLoadLayout swipeToLoadLayout;
    private GoogleCircleProgressView googleProgress;
    private Bundle bundle;
    /**
     * Page sent to the presenter: onRefresh resets it to 1, onLoadMore adds one, and a failed
     * load-more takes that step back.
     */
    private int bingPage = 1;//列表第一页开始

    private String userName;//当前用户用户名
    /**
     * Stays false until a "001" reply has built a fresh adapter; the first load passes false, so
     * its success always installs a new adapter.
     */
    private boolean isGetData = false;
    /**
     * Set by whichever request is in flight so the reply knows whether to replace the list
     * (refresh) or append to it (load-more).
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private OrderListAdapter orderAdapter;
    private int bingCount = 10;

    /**
     * 获取布局
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_orderlist_underway;
    }

    /**
     * Left empty because the wiring needs the root view; the private overload below does it from
     * onViewCreated.
     */
    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View parent){
        googleProgress = (GoogleCircleProgressView) parent.findViewById(R.id.googleProgress);
        // The list uses the swipe_target id because SwipeToLoadLayout finds its scrolling child by
        // that id.
        rvOrderlist = (RecyclerView) parent.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) parent.findViewById(R.id.swipeToLoadLayout);
        rvOrderlist.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        rlNoOrder = (LinearLayout) parent.findViewById(R.id.rl_no_order);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        rvOrderlist.addItemDecoration(new SpaceItemDecoration(space));
        rvOrderlist.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A false result for direction 1 means the list cannot scroll further down.
                // Stopping there starts the load-more indicator, and the layout answers by calling
                // onLoadMore.
                if(!ViewCompat.canScrollVertically(recyclerView, 1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE){
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        //获取订单数据
        updateData(GlobalApplication.spUtils.getString("user_name"), type, bingPage, false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Public entry for loading a given user, type and page; the stored values are reused by later
     * refresh and load-more calls.
     */
    public void updateData(String userName, int type, int bingPage, boolean isGetData, boolean isRefresh){
        // The dialog shown here is closed by hideLoading or getDataFailure once the presenter
        // answers.
        showLoadingDialog();
        this.isGetData = isGetData;
        this.isRefresh = isRefresh;
        this.userName = userName;
        this.bingPage = bingPage;
        this.type = type;
        presenter.getData(userName, type, bingPage);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getDataSuccess(final OrderSwitchBean orderListBean) {
        setRecyclerData(orderListBean);
    }

    /**
     * 处理获取到的数据并绑定到控件
     */
    private void setRecyclerData(final OrderSwitchBean orderListBean) {
        // Any code other than "001" takes the no-orders path. The "001" path hides the empty
        // view and alone attaches click handlers; the other hides it only while orders are listed.
        if(!orderListBean.getMesscode().equals("001")){
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            // An empty stored user name is treated as not logged in, and the adapter just takes
            // whatever list came back.
            if(TextUtils.isEmpty(userName)){//未登录
                if(orderAdapter !=null){
                    orderAdapter.refreshData(orderListBean.getOrderList());
                }else{
                    orderAdapter = new OrderListAdapter(orderListBean.getOrderList(), mContext);
                    rvOrderlist.setAdapter(orderAdapter);
                }

            }else{//已登录的，数据没有
                // On the first reply the list becomes the adapter's data; later replies are either
                // swapped in (refresh) or appended (load-more).
                if(orderAdapter == null){
                    orderAdapter = new OrderListAdapter(orderListBean.getOrderList(), mContext);
                    rvOrderlist.setAdapter(orderAdapter);
                }else {
                    if(isRefresh){
                        if(orderAdapter!=null){
                            orderAdapter.refreshData(orderListBean.getOrderList());
                        }
                        swipeToLoadLayout.setRefreshing(false);
                    }if(isLoadMore){
                        orderAdapter.addData(orderListBean.getOrderList());
                    }
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                hideLoading();
                // For a logged-in user, the empty-order view is shown once no order is listed.
                rlNoOrder.setVisibility(orderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

        }else{
            rlNoOrder.setVisibility(View.GONE);
            // The initial updateData call passes false, so page 1 builds a new adapter here and
            // flips the flag; later replies skip this step.
            if (!isGetData) {
                isGetData = true;
                orderAdapter = new OrderListAdapter(orderListBean.getOrderList(), mContext);
                rvOrderlist.setAdapter(orderAdapter);
                orderAdapter.notifyDataSetChanged();
            }
            // A refresh replaces the list with page 1 and clears isLoadMore, so the same reply
            // cannot also be appended below.
            if (isRefresh) {
                isLoadMore = false;
                swipeToLoadLayout.setRefreshing(false);
                if(orderAdapter != null){
                    orderAdapter.refreshData(orderListBean.getOrderList());
                }else {
                    orderAdapter = new OrderListAdapter(orderListBean.getOrderList(), mContext);
                    rvOrderlist.setAdapter(orderAdapter);
                }
            }
            // On load-more the reply's orders are appended. For example, with 10 rows from page 1
            // and a page 2 reply of 10 more, the list ends up with 20.
            if (isLoadMore) {
                orderAdapter.addData(orderListBean.getOrderList());
                swipeToLoadLayout.setLoadingMore(false);
            }
            // Handlers are set again on each successful reply; the price and picture are read from
            // the adapter's list, which holds every loaded page.
            orderAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int positon) {

                }

                @Override
                public void clickDetail(View v, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", id);
                    skipAct(OrderDetailsActvity.class, bundle);
                }
            });
            // Each tag opens a different screen with the order id: 0 dismiss, 1 modify, 2 pay, 3
            // refund, 4 evaluate. Any other tag does nothing.
            orderAdapter.setOnClickListener(new OrderListAdapter.OnClickListener() {
                @Override
                public void click(View v, int tag, long orderId, int position, long roomId) {
                    // A new Bundle is built per click, so extras from an earlier click never carry
                    // over.
                    bundle = new Bundle();
                    bundle.putLong("order_id", orderId);
                    if(tag == 0){//撤销订单
                        skipAct(DismissOrderActivity.class, bundle);
                    }else if(tag == 1){//修改订单
                        bundle.putLong("room_id", roomId);
                        skipAct(OrderMakeOutActivity.class, bundle);
                    }else if(tag == 2){//立即支付
                        skipAct(OrderPayActivity.class, bundle);
                    }else if(tag == 3){//申请退款
                        // position indexes the adapter's full list, so the price comes from the
                        // clicked row even after several pages were appended.
                        bundle.putDouble("order_price", orderAdapter.getItem(position).getActualPrice());
                        skipAct(OrderRefundActivity.class, bundle);
                    }else if(tag == 4){//评价
                        bundle.putLong("room_id", roomId);
                        bundle.putString("room_img", orderAdapter.getItem(position).getPicSrc());
                        skipAct(OrderEvaluateActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    public void getDataFailure(String tip) {
        hideLoadingDialog();
        // A failed load-more takes its page back, so the next one asks for it again.
        if (isLoadMore && !isRefresh) {
            bingPage--;
        }
        // Both indicators are stopped because the failure handler cannot tell which gesture
        // started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The user name is re-read on every pull, so a login since the first load is picked up.
        userName = GlobalApplication.spUtils.getString("user_name");
        bingPage = 1;
        isRefresh = true;
        isLoadMore = false;
        presenter.getData(userName, type, bingPage);
    }
    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Load-more reuses the stored user name and type and only moves the page forward.
        bingPage++;
        isRefresh = false;
        isLoadMore = true;
        presenter.getData(userName, type, bingPage);
    }

    /**
     * 防止Fragment内嵌套Fragment内存泄漏
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The support Fragment's private child manager field is cleared by reflection; if the
            // field is missing or not writable, the lookup error is rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Nothing is written to outState and super is not called, so the page and flags are not kept
     * across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}

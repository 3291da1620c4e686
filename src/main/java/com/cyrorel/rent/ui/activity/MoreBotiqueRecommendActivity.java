/*
 * Shows a paged list of recommended rooms for one city, with a city picker and a sort picker that
 * drop down under the title bar. initView reads the launch extras and creates the presenter.
 * bindEvent prepares the list and sends the first request, which goes to queryCityList when
 * room_state is true and to loadMoreCity otherwise. Both success callbacks in mView stop the
 * indicators, switch between the list and the empty view, and pass rooms to
 * opertionRecyclerAdapter, which is steered by the shared isFirst, isRefresh, isLoadMore and
 * pageIndex. Refresh, load more, city picks and sort picks each set these before calling
 * connectNetForData again.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.BotiqueGridAdapter;
import com.cyrorel.rent.adapter.CollectionAdapter;
import com.cyrorel.rent.adapter.DismissCollection;
import com.cyrorel.rent.adapter.ItemClickListener;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.BotiqueRecommendContract;
import com.cyrorel.rent.service.entity.BotiqueMoreRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendNewBean;
import com.cyrorel.rent.service.entity.CityBean;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.presenter.BotiqueRecommendPresenter;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.GradientUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.CustomAlertDialog;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

import java.util.List;

/**
 * @desc 更多精品精选
 */
public class MoreBotiqueRecommendActivity extends BaseActivity<BotiqueRecommendContract.Presenter> implements OnLoadMoreListener,OnRefreshListener,View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_arraw)
    ImageView titleArraw;
    @Bind(R.id.sort_arraw)
    ImageView sortArraw;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.iv_skip_top)
    ImageView skipTop;
    @Bind(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    @Bind(R.id.iv_no_room)
    ImageView ivNoRoom;
    @Bind(R.id.tv_no_room_content)
    TextView tvText;
    @Bind(R.id.tv_text_advice)
    TextView tvTextAdvice;
    @Bind(R.id.ll_search_again)
    LinearLayout llSearchAgain;
    @Bind(R.id.rl_no_room)
    RelativeLayout rlNoRoom;
    //城市
    private PopupWindow popupWindow;
    private GridView gvCityLables;
    private BotiqueGridAdapter cityAdapter;
    /**
     * Replaced on every successful response, even one with no rooms; the city picker adapter only
     * receives the list that is current when that popup is first built.
     */
    private List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList;
    //排序
    private LinearLayout sortDefault;
    /**
     * Rows of the sort popup, found once in sortTypeSwitch; they stay null until that popup has
     * been opened, and initPopState and onClick are only reached through its rows.
     */
    private TextView tvSortDefault;
    private ImageView ivSortDefault;
    private LinearLayout sortPositive;
    private TextView tvSortPositive;
    private ImageView ivSortPositive;
    private LinearLayout sortInverted;
    private TextView tvSortInverted;
    private ImageView ivSortInverted;
    private LinearLayout sortPopular;
    private TextView tvSortPopular;
    private ImageView ivSortPopular;
    //初始的第一页
    private int pageIndex = 1;
    //对应的适配器
    private CollectionAdapter adapter;
    /**
     * Created on the first sort click and reused afterwards.
     */
    private PopupWindow popSort;
    private boolean toLogin;
    /**
     * 当前位置
     */
    private int currentPosition;
    /**
     * Callbacks the presenter reports results to; the ones with empty bodies do nothing on this
     * screen.
     */
    private BotiqueRecommendContract.View mView = new BotiqueRecommendContract.View() {
        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void loadCitySuccess(BotiqueRecommendBean botiqueRecommendBean) {

        }

        @Override
        public void loadCityFailure(String message) {

        }

        @Override
        public void editCollectionSuccess(DismissBean dismissBean, int postion,ImageView ivPopularHouseEnshrined) {
            // Code 001 means the room was collected and 002 that it was removed; a null bean, a
            // null code or any other code changes neither the toast nor the icon.
            if (dismissBean != null) {
                String messcode = dismissBean.getMesscode();
                if (messcode != null) {
                    if (messcode.equals("001")) {
                        //收藏成功
                        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.collection_success));
                        // The icon of the tapped item is updated directly, without rebinding the
                        // adapter.
                        ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
                    } else if (messcode.equals("002")) {
                        //取消收藏
                        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.dissmiss_collection_success));
                        ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
                    }
                }
            }
        }

        @Override
        public void editCollectionFailure(String msg) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void loadMoreCitySuccess(BotiqueMoreRecommendBean botiqueMoreRecommendBean) {
            // Re-reads cityName, which a city pick may have changed since the request was sent.
            tvTitle.setText(cityName);
            //刷新时线停止刷新
            if (isRefresh) {
                swipeToLoadLayout.setRefreshing(false);
            }
            //加载更多时线停止加载更多
            if (isLoadMore) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            // Code 002 means no rooms. isFirst is only false on a first load or after a city, sort
            // or search-again reset, so only then is the list swapped for the empty view; a
            // refresh or load more that finds nothing keeps the list and only shows the toast.
            if (botiqueMoreRecommendBean.getMesscode().equals("002")) {
                //查询不到房源
                if (!isFirst){
                    isFirst = true;
                    swipeToLoadLayout.setVisibility(View.GONE);
                    rlNoRoom.setVisibility(View.VISIBLE);
                }
                // The city list is kept even when there are no rooms, so the picker can still
                // offer other cities.
                cityList = botiqueMoreRecommendBean.getCityList();
                ToastUtils.showShort(UIUtils.getStringResource(MoreBotiqueRecommendActivity.this, R.string.temporary_no_room));
            } else {
                //查询到城市房源
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                rlNoRoom.setVisibility(View.GONE);
                List<CollectionBean.PageListBean> roomDtos = botiqueMoreRecommendBean.getRoomListDtos();
                cityList = botiqueMoreRecommendBean.getCityList();
                opertionRecyclerAdapter(roomDtos);
            }
        }

        @Override
        public void loadMoreCityFailure(String msg) {
            // endLoading also steps pageIndex back when the failed request was a load more.
            endLoading();
            ToastUtils.showShort(UIUtils.getStringResource(MoreBotiqueRecommendActivity.this, R.string.system_abnormal));
        }

        @Override
        public void queryCityListSuccess(CityBean cityBean) {
            // Same handling as loadMoreCitySuccess for the room_state path, where the code comes
            // from getMessageCode and the rooms from getRoomDtos.
            tvTitle.setText(cityName);
            //刷新时线停止刷新
            if (isRefresh) {
                swipeToLoadLayout.setRefreshing(false);
            }
            //加载更多时线停止加载更多
            if (isLoadMore) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (cityBean.getMessageCode().equals("002")) {
                //查询不到房源
                if (!isFirst){
                    isFirst = true;
                    swipeToLoadLayout.setVisibility(View.GONE);
                    rlNoRoom.setVisibility(View.VISIBLE);
                }
                cityList = cityBean.getCityList();
                ToastUtils.showShort(UIUtils.getStringResource(MoreBotiqueRecommendActivity.this, R.string.temporary_no_room));
            } else {
                //查询到城市房源
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                rlNoRoom.setVisibility(View.GONE);
                List<CollectionBean.PageListBean> roomDtos = cityBean.getRoomDtos();
                cityList = cityBean.getCityList();
                opertionRecyclerAdapter(roomDtos);
            }
        }

        @Override
        public void queryCityListFailure(String msg) {
            endLoading();
            ToastUtils.showShort(UIUtils.getStringResource(MoreBotiqueRecommendActivity.this, R.string.system_abnormal));
        }

        @Override
        public void querryBotiqueSuccess(BotiqueRecommendNewBean botiqueRecommendBean) {

        }

        @Override
        public void querryBotiqueFailure(String s) {

        }

        @Override
        public void hideLoading() {
            // Hides the dialog opened by showLoadingDialog before the request.
            hideLoadingDialog();
        }
    };

    /**
     * 请求失败时停止刷新和加载更多，加载更多的页码退回
     */
    private void endLoading() {
        // Checked before the indicators are cleared, because afterwards isLoadingMore no longer
        // shows which request failed. Example: a load more from page 1 raises pageIndex to 2; on
        // failure it drops back to 1, so the next load more asks for page 2 again.
        if (swipeToLoadLayout.isLoadingMore()) {
            pageIndex--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
    /**
     * When isFirst is false, the next successful response builds a new adapter; city and sort
     * changes and search-again reset it. isLoadMore and isRefresh record which gesture started the
     * current request, and are never both true.
     */
    private boolean isFirst = false;
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    /**
     * Shows one page of rooms. With isFirst false it builds a new adapter and enables load-more
     * only when the page is full (10 rooms, the server's page size): 9 leaves it off. With isFirst
     * true the page is added as refresh data or appended for load more, depending on which flag is
     * set.
     */
    private void opertionRecyclerAdapter(List<CollectionBean.PageListBean> roomListDtos) {
        if (!isFirst) {
            // A new adapter replaces the old one, so after a city or sort change the previous
            // rooms are gone instead of mixed in.
            adapter = new CollectionAdapter(roomListDtos, this);
            swipeTarget.setAdapter(adapter);
            isFirst = true;
            // Load more stays as this first page set it; later pages never turn it on or off.
            if (roomListDtos.size() >= 10) {
                swipeToLoadLayout.setLoadMoreEnabled(true);
            } else {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else {
            //刷新时添加数据
            if (isRefresh) {
                // A refresh hands page 1 to addNewData, and unlike the load-more branch no
                // notifyDataSetChanged follows here.
                adapter.addNewData(roomListDtos);
            }
            //加载更多是添加数据
            if (isLoadMore){
                // Load more appends the page and then redraws the whole list.
                adapter.addData(roomListDtos);
                adapter.notifyDataSetChanged();
            }
        }
        //取消收藏回调接口
        adapter.setDismissCollection(new DismissCollection() {
            @Override
            public void dismissCollection(View v, long sriId,long srcId,int position,ImageView ivPopularHouseEnshrined) {
                String loginParams = GlobalApplication.spUtils.getString("user_name");
                // TextUtils.isEmpty treats both a missing and an empty stored user_name as logged
                // out.
                if (TextUtils.isEmpty(loginParams)) {
                    //跳转到登录界面
                    toLogin = true;
                    skipAct(LoginActivity.class);
                } else {
                    toLogin = false;
                    //取消收藏
                    showLoadingDialog();
                    // Position and icon go through the presenter unchanged and come back in
                    // editCollectionSuccess, so the right item's icon is updated.
                    presenter.editCollection(loginParams, sriId,position,ivPopularHouseEnshrined);
                }
            }
        });
        //item点击回调监听
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int positon) {

            }

            @Override
            public void clickDetail(View v, int position, long sriId) {
                //跳转到房源详情界面
                Bundle bundle = new Bundle();
                // The room id is passed to the detail screen under the key sriid.
                bundle.putLong("sriid", sriId);
                skipAct(RoomDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 获取布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_botique_recommend;
    }

    /**
     * 绑定控件事件
     */
    @Override
    protected void bindEvent() {
        // The list is set up before the first request, and initRecyclerView also opens the loading
        // dialog that hideLoading later closes.
        initRecyclerView();
        connectNetForData();
    }

    /**
     * 联网获取数据
     */
    private void connectNetForData() {
        //排序方式
        if (roomState){
            // roomState picks the endpoint: by city name, or by area code. Both carry the same
            // pageIndex and sort code.
            presenter.queryCityList(cityName,pageIndex,sort);
        }else {
            presenter.loadMoreCity(pageIndex,areaCode,sort);
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        //设置管理器
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        showLoadingDialog();
        //刷新时监听
        swipeToLoadLayout.setOnRefreshListener(this);
        //加载更多时监听
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Stopping at the bottom starts load more by scrolling alone, without the pull-up
                // gesture.
                super.onScrollStateChanged(recyclerView, newState);
                //RecyclerView不在滚动，并且在最底部时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    //它会调用加载更多方法
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstVisibleItemPosition();
                //获取当前屏幕的高度
                int deviceHeight = DeviceUtils.getDeviceHeight(mContext);
                // Only downward scrolls change the button, so scrolling back up leaves it shown
                // until it is tapped or a refresh hides it. Example: on a screen 1920 px high it
                // appears once the estimated offset passes 960 px.
                if (dy > 0) {//向下滑
                    if (Math.abs(getScollYDistance()) > (deviceHeight/2)) {
                        skipTop.setVisibility(View.VISIBLE);
                    } else {
                        skipTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    //RecyclerView滑动的距离
    public int getScollYDistance() {
        // Estimates the scrolled distance by assuming every item is as tall as the first visible
        // one, so it is only exact for rows of equal height.
        LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
        //第一个可见的view的位置
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        //第一个可见的view的高度
        int itemHeight = firstVisiableChildView.getHeight();
        // Example: first visible position 3, item height 400 px, top at -50 px gives 3 * 400 -
        // (-50) = 1250 px.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null){
            // Without the extra, room_state defaults to false and the area-code endpoint is used.
            roomState = intent.getBooleanExtra("room_state",false);
            // On the room_state path areaCode stays null, which is fine because only loadMoreCity
            // sends it.
            if (roomState){
                //从精品推荐的子Recyclerview进来
                cityName = intent.getStringExtra("city_name");
            }else {
                //从精品推荐界面的更多按钮进来的
                Bundle bundle = intent.getExtras();
                if (bundle != null){
                    cityName = bundle.getString("city_name");
                    areaCode = bundle.getString("city_area_code");
                }
            }
        }
        tvTitle.setText(cityName);
        initApiService();
        //创建P
        createPresenter(new BotiqueRecommendPresenter(mView,this));
    }

    @OnClick({R.id.iv_skip_top, R.id.ll_back, R.id.tv_title,R.id.title_arraw,R.id.tv_ensure,
            R.id.sort_arraw,R.id.ll_search_again})
    public void click(View view) {
        // One handler for all seven bound click views, told apart by id.
        switch (view.getId()) {
            case R.id.iv_skip_top://跳至顶部
                //跳至顶部
                swipeTarget.smoothScrollToPosition(0);
                skipTop.setVisibility(View.GONE);
                break;
            case R.id.ll_back://返回
                finish();
                // Finishes first, then removes the activity from AppManager's list.
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_search_again://重新获取数据
                // Retries with the current city, sort code and page index, into a fresh adapter.
                isFirst = false;
                connectNetForData();
                break;
            case R.id.tv_title://房源城市
            case R.id.title_arraw:
                // The title is highlighted and the arrow flipped while the popup is open, and the
                // popup's dismiss listener reverts both.
                setGradient(tvTitle,titleArraw);
                //城市切换
                citySwitch();
                break;
            case R.id.tv_ensure://房源排序
            case R.id.sort_arraw:
                setGradient(tvEnsure,sortArraw);
                //排序切换
                sortTypeSwitch();
                break;
        }
    }

    /**
     * Sort code sent with each request: 0 default, 1 for the positive row, 2 price from high to
     * low, 3 most popular.
     */
    private int sort = 0;
    /**
     * 排序切换
     */
    private void sortTypeSwitch() {
        // The popup and its rows are built and looked up only once; later clicks just show the
        // same popup under the title bar again.
        if (popSort == null) {
            View view = View.inflate(this, R.layout.popwindow_sort_switch, null);
            sortDefault = (LinearLayout) view.findViewById(R.id.ll_sort_default);
            tvSortDefault = (TextView) view.findViewById(R.id.tv_sort_default);
            ivSortDefault = (ImageView) view.findViewById(R.id.iv_right_on);
            sortPositive = (LinearLayout) view.findViewById(R.id.ll_sort_positive);
            tvSortPositive = (TextView) view.findViewById(R.id.tv_sort_positive);
            ivSortPositive = (ImageView) view.findViewById(R.id.iv_right_on_positive);
            sortInverted = (LinearLayout) view.findViewById(R.id.ll_sort_price_top_to_bellow);
            tvSortInverted = (TextView) view.findViewById(R.id.tv_sort_inverted);
            ivSortInverted = (ImageView) view.findViewById(R.id.iv_right_on_inverted);
            sortPopular = (LinearLayout) view.findViewById(R.id.ll_sort_most_popular);
            tvSortPopular = (TextView) view.findViewById(R.id.tv_sort_most_popular);
            ivSortPopular = (ImageView) view.findViewById(R.id.iv_right_on_most_popular);
            popSort = CustomAlertDialog.getInstance().createPopupwindow(this, view);
            popSort.showAsDropDown(titleBar);
        } else {
            popSort.showAsDropDown(titleBar);
        }
        // The dismiss and row listeners are set again on every opening; each time they are
        // equivalent to the previous ones.
        popSort.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//消失时的监听事件
                setUnGradient(tvEnsure,sortArraw);
            }
        });
        // The rows call this activity's onClick(View), which is separate from the bound
        // click(View).
        sortDefault.setOnClickListener(this);
        sortPositive.setOnClickListener(this);
        sortInverted.setOnClickListener(this);
        sortPopular.setOnClickListener(this);
    }

    /**
     * 城市切换
     */
    private void citySwitch() {
        // The city adapter is built only here, so the city list and current city it receives are
        // the ones present at first opening.
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.popwindow_city_switch, null);
            gvCityLables = (GridView) view.findViewById(R.id.gv_city_label);
            popupWindow = CustomAlertDialog.getInstance().createPopupwindow(this, view);
            popupWindow.showAsDropDown(titleBar);
            cityAdapter = new BotiqueGridAdapter(this, cityList);
            cityAdapter.setCurrentCity(cityName);
            cityAdapter.setCharge(true);
            gvCityLables.setAdapter(cityAdapter);
        } else {
            popupWindow.showAsDropDown(titleBar);
        }
        // The item listener is set again on every opening, and it always refers to the single
        // cityAdapter.
        gvCityLables.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A newly picked city starts from its first page, in a fresh adapter.
                isFirst = false;
                pageIndex = 1;
                currentPosition = position;
                cityAdapter.setPostion(currentPosition);
                cityAdapter.notifyDataSetChanged();
                cityName = cityAdapter.getCity(currentPosition);
                cityAdapter.setCharge(false);
                tvTitle.setText(cityName);
                setUnGradient(tvTitle,titleArraw);
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                showLoadingDialog();
                // areaCode is taken from the same position as cityName, so whichever endpoint
                // roomState picks follows the new city.
                areaCode = cityAdapter.getCityCode(currentPosition);
                connectNetForData();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //消失的时候
                setUnGradient(tvTitle,titleArraw);
            }
        });
    }

    /**
     * 标题栏获析的文字样式与箭头
     */
    private void setGradient(TextView tv, ImageView arraw){
        GradientUtils.setGradient(tv);
        tv.setSelected(true);
        arraw.setImageResource(R.drawable.arraw_strech);
    }
    /**
     * 标题栏不获析的文字样式与箭头
     * @param tv
     * @param arraw
     */
    private void setUnGradient(TextView tv,ImageView arraw){
        GradientUtils.setUnGradient(tv);
        tv.setSelected(false);
        arraw.setImageResource(R.drawable.arraw_shrink);
    }
    /**
     * Read once from the launch intent in initView; it picks the endpoint for every request.
     */
    private boolean roomState;
    private String areaCode;
    /**
     * Shown in the title, sent on the queryCityList path, and replaced by each city pick.
     */
    private String cityName;
    /**
     * 加载更多
     * 上拉到底时加载更多数据
     */
    @Override
    public void onLoadMore() {
        // The flags are set before the request so the response appends instead of replacing.
        // pageIndex is raised first, and endLoading lowers it again if the request fails.
        isLoadMore = true;
        isRefresh = false;
        pageIndex++;
        connectNetForData();
    }
    /**
     * 刷新
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {//刷新时
        // Restarts at page 1 while isFirst stays true, so the response goes to addNewData and not
        // to a new adapter.
        isRefresh = true;
        isLoadMore = false;
        skipTop.setVisibility(View.GONE);
        pageIndex = 1;
        connectNetForData();
    }

    /**
     * 排序点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // All rows are reset first so only the chosen one stays marked. isFirst false makes the
        // response rebuild the list, from the first page.
        initPopState();
        isFirst = false;
        pageIndex = 1;
        // The codes set here are the ones described at the sort field; a view with any other id
        // leaves sort unchanged but still reloads.
        switch (v.getId()) {
            case R.id.ll_sort_default:
                ivSortDefault.setVisibility(View.VISIBLE);
                tvSortDefault.setTextColor(UIUtils.getColorResource(this, R.color.orange_fd9800));
                sort = 0;
                break;
            case R.id.ll_sort_positive:
                ivSortPositive.setVisibility(View.VISIBLE);
                tvSortPositive.setTextColor(UIUtils.getColorResource(this, R.color.orange_fd9800));
                sort = 1;
                break;
            //现价由高到低
            case R.id.ll_sort_price_top_to_bellow:
                ivSortInverted.setVisibility(View.VISIBLE);
                tvSortInverted.setTextColor(UIUtils.getColorResource(this, R.color.orange_fd9800));
                sort = 2;
                break;
            //人气最高
            case R.id.ll_sort_most_popular:
                ivSortPopular.setVisibility(View.VISIBLE);
                tvSortPopular.setTextColor(UIUtils.getColorResource(this, R.color.orange_fd9800));
                sort = 3;
                break;
        }
        //消失
        if (popSort != null && popSort.isShowing()){
            popSort.dismiss();
        }
        //箭头下拉
        setUnGradient(tvEnsure,sortArraw);
        showLoadingDialog();
        //联网获取数据
        connectNetForData();
    }

    /**
     * popupwindow的状态初始化
     */
    private void initPopState() {
        // Clears the check marks and resets the text color on all four rows.
        ivSortDefault.setVisibility(View.GONE);
        ivSortInverted.setVisibility(View.GONE);
        ivSortPopular.setVisibility(View.GONE);
        ivSortPositive.setVisibility(View.GONE);
        tvSortDefault.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
        tvSortInverted.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
        tvSortPopular.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
        tvSortPositive.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
    }
}

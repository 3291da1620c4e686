/*
 * Home screen fragment that shows a room list for a city and offers a quick-search bar that slides
 * in while the list is scrolled. Data arrives either as a FirstBean in the arguments or from
 * presenter.getData(city, verCode). A successful response is posted through mHandler to paseData,
 * which builds the adapter and wires the room-detail and collection callbacks. The location
 * listener saves latitude, longitude and city into spUtils, and initLocation and onRefresh read
 * the city back from there. The popup's destination and date rows open activities for result,
 * whose answers fill the search fields that skipRoomList sends to NearbyHouseActivity.
 */
package com.cyrorel.rent.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.DismissCollection;
import com.cyrorel.rent.adapter.FirstPagerRecyclerAdapter;
import com.cyrorel.rent.adapter.ItemClickListener;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.FirstContract;
import com.cyrorel.rent.service.download.DownLoadService;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.ui.activity.CalendarActivity;
import com.cyrorel.rent.ui.activity.DestinationActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.NearbyHouseActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.LocationUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Version;
import com.cyrorel.rent.utils.net.NetworkUtils;
import com.cyrorel.rent.widget.CustomAlertDialog;

import java.util.List;

/**
 * 首页
 */
public class FirstFragment extends BaseFragment<FirstContract.Presenter> implements FirstContract.View,
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Home data taken from the arguments under "first_data"; when it is set, onViewCreated renders
     * it directly and makes no network request.
     */
    private FirstBean firstData;
    private LinearLayoutManager manager;
    /**
     * Set by moveToPosition when the target lies below the last visible item; its scroll listener
     * reads it once and then clears it.
     */
    private boolean move;
    /**
     * App version code sent with every getData request.
     */
    private int verCode;
    /**
     * City used for the data request and the title text; it falls back to "北京" whenever nothing is
     * stored under "location_city".
     */
    private String city = "北京";
    private boolean hasLocationPermission;
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Message.what value that mHandler maps to paseData.
     */
    private static final int FIRST_DATA = 1;
    private TextView titleName;
    /**
     * Room entries in list order; adapter positions from 4 upward map to index position - 4.
     */
    private List<FirstBean.RoomInfoRwsultBean.RoomListDtoListBean> roomListDtoListBean;
    private List<FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean> roomBannerInfo;
    private List<FirstBean.RoomInfoRwsultBean.SpecialInfoBean> specialInfo;
    private List<FirstBean.RoomInfoRwsultBean.HotcityInfoBean> hotcityInfo;
    /**
     * Request codes that tell the two permission requests apart in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION = 2;
    private static final int FILE_PERMISSION = 3;
    private boolean mAutoScrolling;
    private RelativeLayout rlFirstSerach;
    private String loginParams;
    /**
     * True when no user name is stored; recomputed in onStart, paseData and onHiddenChanged so
     * collection taps reflect the current login state.
     */
    private boolean toLogin;
    /**
     * Version value from the last response; 2 opens the update dialog.
     */
    private int version;
    /**
     * Becomes true once both storage permissions are held; the update button starts the download
     * only when it is true.
     */
    private boolean isFile = false;

    /**
     * Request codes for the destination and date pickers, told apart in onActivityResult.
     */
    private static final int REQUEST_DESTINATION = 8;
    private static final int REQUEST_CALENDAR = 16;

    /**
     * Search criteria filled from activity results and passed on by skipRoomList.
     */
    private String startDate;
    private String endDate;
    private String cityName;
    private String roomTitle;
    private String latitude;
    private String longtitude;
    private TextView tvDestination;
    private TextView tvCheckDate;
    /**
     * Whether the popup search bar should be showing; onHiddenChanged uses it to restore the popup
     * or scroll back to the top.
     */
    private boolean isShowPop = false;
    /**
     * Created on the first showPopupwindow call and reused after that.
     */
    private PopupWindow mPop;

    /**
     * Assigned by FirstFragment$$ViewBinder; onViewCreated also reassigns several of them with
     * findViewById.
     */
    @Bind(R.id.tv_first_title_name)
    TextView tvFirstTitleName;
    @Bind(R.id.iv_first_search)
    ImageView ivFirstSearch;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.ll_first)
    LinearLayout llFirst;
    @Bind(R.id.view_first)
    View viewFirst;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void initView() {
        // Starts location updates and asks for location permission here, so a fix or permission
        // answer can arrive before the first data request.
        verCode = Version.getVerCode(mContext);
        // 开始定位
        mLocationClient.registerLocationListener(new MyLocationListener());
        if (mLocationClient != null)
            mLocationClient.start();
        initPermission();
        // A city saved from an earlier location fix replaces the default, and an empty value falls
        // back to "北京" again.
        city = GlobalApplication.spUtils.getString("location_city");
        if (TextUtils.isEmpty(city)) {
            city = "北京";
        }
        isLightStatusBarNow = true;
    }

    @Override
    public void bindEvent() {
        // Arguments may be absent; firstData then stays null and onViewCreated loads data over the
        // network.
        if (getArguments() != null) {
            firstData = (FirstBean) getArguments().getSerializable("first_data");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // toLogin is true when no user name is stored.
        loginParams = GlobalApplication.spUtils.getString("user_name");
        if (TextUtils.isEmpty(loginParams)) {
            toLogin = true;
        } else {
            toLogin = false;
        }
    }

    private void initLocation() {
        // Always re-reads the stored city, so a fix saved by MyLocationListener since the last
        // call is used for this request.
        city = GlobalApplication.spUtils.getString("location_city");

        if (city == null || TextUtils.isEmpty(city)) {
            city = "北京";
        }
        // Both branches request data with the stored or default city; permission changes only
        // whether the denial toast is shown.
        if (hasLocationPermission) {
            titleName.setText(city);
            presenter.getData(city, verCode);
        } else {
            presenter.getData(city, verCode);
            titleName.setText(city);
            ToastUtils.showShort(R.string.loacation_permission_deny);
        }
    }

    /**
     * 获取定位权限
     */
    private void initPermission() {
        // Below API 23, permissions are granted at install time, so hasLocationPermission is set
        // directly. Otherwise hasLocationPermission becomes true only when both location
        // permissions are already held or are granted in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //请求权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                hasLocationPermission = true;
            else
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
        } else {
            hasLocationPermission = true;
        }
    }

    /**
     * 请求文件读写权限
     */
    private void checkFilePermission() {
        // On API 23 and up, sets isFile when both storage permissions are held, otherwise starts a
        // request whose answer lands in onRequestPermissionsResult under FILE_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //请求权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                isFile = true;
            else
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_PERMISSION);
        }
    }

    /**
     * 首页数据解析
     *
     * @param firstBean
     */
    private void paseData(FirstBean firstBean) {
        // A null bean changes nothing; the version check below runs even when messageCode is not
        // "001".
        if (firstBean != null) {
            String messageCode = firstBean.getMessageCode();
            version = firstBean.getVersion();
            // "001" marks a successful response; any other code only shows the server's message.
            if (messageCode != null && messageCode.equals("001")) {
                roomBannerInfo = firstBean.getRoomInfoRwsult().getRoomBannerInfo();
                specialInfo = firstBean.getRoomInfoRwsult().getSpecialInfo();
                hotcityInfo = firstBean.getRoomInfoRwsult().getHotcityInfo();
                roomListDtoListBean = firstBean.getRoomInfoRwsult().getRoomListDtoList();
                // A new adapter replaces the one set earlier, so both listeners have to be
                // attached to it again.
                FirstPagerRecyclerAdapter mAdapter = new FirstPagerRecyclerAdapter(roomBannerInfo, specialInfo, hotcityInfo, roomListDtoListBean, mContext);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void click(View v, int positon) {
                        // Positions below 4 do not open a room; for example position 6 opens
                        // roomListDtoListBean.get(2).
                        if (positon >= 4) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("sriid", roomListDtoListBean.get(positon - 4).getSriId());
                            skipAct(RoomDetailActivity.class, bundle);
                        }
                    }

                    @Override
                    public void clickDetail(View v, int position, long sriId) {

                    }
                });
                // Reads the login state when the data is shown, so the first collection tap after
                // loading uses the stored user name.
                loginParams = GlobalApplication.spUtils.getString("user_name");
                if (TextUtils.isEmpty(loginParams)) {
                    toLogin = true;
                } else {
                    toLogin = false;
                }
                mAdapter.setDismissCollection(new DismissCollection() {
                    @Override
                    public void dismissCollection(View v, long sriId, long srcId, int position, ImageView ivPopularHouseEnshrined) {
                        // toLogin is true when no user name is stored, and in that case the tap
                        // goes to LoginActivity instead of editing the collection.
                        if (toLogin) {
                            skipAct(LoginActivity.class);
                        } else {
                            showLoadingDialog();
                            presenter.editCollection(loginParams, sriId, position, ivPopularHouseEnshrined);
                        }
                    }
                });
            } else {
                ToastUtils.showShort(firstBean.getMessage());
            }
            // Checked after the messageCode branch, so the update dialog also appears for a
            // response that carries an error code.
            if (version == 2) {
                setDialog(firstBean);
            }

        }

    }

    /**
     * Builds the update popup from dialog_update: the title shows the local version name, the body
     * shows getSyn, and the update button starts DownLoadService with the download URL under
     * "apk_url".
     */
    private void setDialog(FirstBean firstBean) {
        View view = View.inflate(mContext, R.layout.dialog_update, null);
        PopupWindow popupwindow = CustomAlertDialog.getInstance().updatePopupwindow(mContext, view);
        TextView update = (TextView) view.findViewById(R.id.btn_update);
        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_update_version_name);
        TextView tvUpdateContent = (TextView) view.findViewById(R.id.tv_update_content);
        tvVersion.setText("版本更新v" + Version.getVerName(mContext));
        tvUpdateContent.setText(firstBean.getSyn());
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is not yet held, this only starts the request and isFile stays
                // false. This tap therefore shows the denial toast and leaves the dialog open, and
                // the download starts on a later tap made after permission was granted.
                checkFilePermission();
                if (isFile) {
                    popupwindow.dismiss();
                    Intent intent = new Intent(mContext, DownLoadService.class);
                    intent.putExtra("apk_url", firstBean.getDownload());
                    mContext.startService(intent);
                } else {
                    ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.file_permission_deny));
                }
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores full background opacity; the dismiss listener below also does this, so
                // it happens on every way the popup closes.
                CustomAlertDialog.getInstance().backgroundAlpha(mContext, 1.0f);
                popupwindow.dismiss();
            }
        });
        // Also runs when the update button dismisses the popup, so the dimmed background is
        // restored there too.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CustomAlertDialog.getInstance().backgroundAlpha(mContext, 1.0f);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //从这里开始进行view的初始化
        super.onViewCreated(view, savedInstanceState);
        // titleName is looked up with the same id as tvFirstTitleName, so both refer to the title
        // view.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        viewFirst = view.findViewById(R.id.view_first);
        titleName = (TextView) view.findViewById(R.id.tv_first_title_name);
        rlFirstSerach = (RelativeLayout) view.findViewById(R.id.rl_first_search);
        manager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(manager);
        // Adapter with null lists so the RecyclerView has an adapter before any data arrives;
        // paseData replaces it.
        final FirstPagerRecyclerAdapter mAdapter = new FirstPagerRecyclerAdapter(null, null, null, null, mContext);
        mRecyclerView.setAdapter(mAdapter);
        // Three calls that each move the list back to position 0.
        mRecyclerView.scrollToPosition(0);
        manager.scrollToPositionWithOffset(0, 0);
        smoothMoveToPosition(0);
        mAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int positon) {
                // Room positions start at 4, so position 4 opens roomListDtoListBean.get(0).
                if (positon >= 4) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("sriid", roomListDtoListBean.get(positon - 4).getSriId());
                    skipAct(RoomDetailActivity.class, bundle);
                }
            }

            @Override
            public void clickDetail(View v, int position, long sriId) {

            }
        });
        if (firstData != null) {
            paseData(firstData);
        } else {
            // 开始定位
            if (mLocationClient != null)
                mLocationClient.start();
            // Without a connection no request is made and no loading dialog is shown, so nothing
            // is left to hide.
            Boolean isNetConnect = NetworkUtils.isConnected();
            if (isNetConnect) {
                showLoadingDialog();
                initLocation();
            } else {
                ToastUtils.showShort(R.string.net_disconnect);
            }
        }
        rlFirstSerach.setOnClickListener(this);
        titleName.setText(city);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is active; onLoadMore has no body.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        scrollForPopupwindow(view);
    }

    private void scrollForPopupwindow(View view) {
        // Shows or hides the popup search bar from the scroll direction and the first visible
        // position.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int px = DeviceUtils.dip2px(mContext, 160);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();// 获取屏幕顶部可见项的位置
                LogUtils.e("首页滑动的距离  ：  " + dy + "      ：    需要滑动的距离   ：  " + px + "    :   getScollYDistance  :  " + getScollYDistance());
                LogUtils.e(firstPosition + "   :     weizhi fsdfjsdofjiesd fskdllllfjj");

                // Position 1 is in both ranges, so there direction decides: scrolling down shows
                // the popup, scrolling up hides it, and positions 2 and beyond only ever show it.
                if (dy > 0) {// 大于0表示，正在向下滚动
                    if (firstPosition >= 1) {
                        isShowPop = true;
                        showPopupwindow();
                    }
                } else if (dy < 0) {// 小于0表示，正在向上滚动
                    if (firstPosition <= 1) {
                        isShowPop = false;
                        dismissPopupwindow();
                    }
                }

            }
        });
    }

    /**
     * Estimates the scroll offset as if every item had the height of the first visible one; for
     * example position 3, height 200 and top -50 give 3 * 200 + 50 = 650.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param positon 目标项的位置
     */
    private void moveToPosition(final int positon) {
        // Three cases: a target at or above the first visible item is scrolled into view directly,
        // a visible target is moved to the top with scrollBy, and a target below the screen is
        // first brought into view.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (positon <= firstItem) {
            mRecyclerView.scrollToPosition(positon);
        } else if (positon <= lastItem) {
            // Children are laid out in order from the first visible item, so the target's child
            // index is position - firstItem.
            int top = mRecyclerView.getChildAt(positon - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(positon);
            // scrollToPosition only makes the target visible, so the listener below scrolls once
            // more to bring it to the top.
            move = true;
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    int n = positon - manager.findFirstVisibleItemPosition();
                    // Skips the adjustment when the target is not among the attached children,
                    // which keeps getChildAt from being called with an index out of range.
                    if (0 <= n && n < mRecyclerView.getChildCount()) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }

    private void showPopupwindow() {
        if (mPop != null) {
            // The popup is anchored below viewFirst; update applies changes if it is already
            // showing.
            mPop.showAsDropDown(viewFirst);
            mPop.update();//如果当前已经显示了，则进行pop更新
        } else {
            //加载布局
            View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.first_page_popupwindow_layout, null);
            //找到对应的view
            LinearLayout destination = (LinearLayout) contentView.findViewById(R.id.ll_destination);
            LinearLayout checkDate = (LinearLayout) contentView.findViewById(R.id.ll_date_check_in);
            tvDestination = (TextView) contentView.findViewById(R.id.tv_destination);
            tvCheckDate = (TextView) contentView.findViewById(R.id.tv_check_date);
            ImageView ivSearch = (ImageView) contentView.findViewById(R.id.iv_to_search);
            // The fragment's onClick handles these three views together with rl_first_search.
            ivSearch.setOnClickListener(this);
            destination.setOnClickListener(this);
            checkDate.setOnClickListener(this);
            //创建pop对象
            mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDimensResource(mContext, R.dimen.xx_height), true);
            //设置外部不可点击
            mPop.setFocusable(false);
            mPop.setOutsideTouchable(false);
            //设置动画效果
            mPop.setAnimationStyle(R.style.anim_slide);
            // Gives the popup a background drawable.
            mPop.setBackgroundDrawable(new BitmapDrawable());

            mPop.showAsDropDown(viewFirst);
            mPop.update();
        }

    }

    private void dismissPopupwindow() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param position 要跳转的位置
     */
    public void smoothMoveToPosition(final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Bounds check so getChildAt is only called for an attached child.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Records the pending target when it lies below the last visible item.
            mShouldScroll = true;
            mToPosition = position;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the refresh and load-more indicators so they are not still running when the
        // fragment is shown again.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getDataSuccess(FirstBean firstBean) {
        // Posts through mHandler, so paseData runs from the handler's queue on the thread that
        // created mHandler.
        setData(firstBean);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void getDataFauilure(String message) {
        // Stops the refresh indicator and shows a generic error string instead of the message
        // passed in.
        swipeToLoadLayout.setRefreshing(false);
        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
    }

    @Override
    public void editCollectionSuccess(DismissBean dismissBean, int postion, ImageView ivPopularHouseEnshrined) {
        // "001" means the room was added, so the icon becomes enshrined; "002" means it was
        // removed, so it becomes unenshrined; a null bean, a null code or any other code changes
        // nothing.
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

    @Override
    public void editCollectionFailure(String msg) {
        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Re-reads the stored city and restarts location before requesting; a failed connection
        // check ends the refresh at once.
        Boolean isNetConnect = NetworkUtils.isConnected();
        if (isNetConnect) {
            city = GlobalApplication.spUtils.getString("location_city");
            mLocationClient.start();
            initLocation();
        } else {
            swipeToLoadLayout.setRefreshing(false);
            ToastUtils.showShort(R.string.net_disconnect);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        // Handles the title search bar and the three popup views.
        switch (v.getId()) {
            //目的地
            case R.id.rl_first_search:
                skipAct(DestinationActivity.class);
                break;
            //目的地
            case R.id.ll_destination:
                Intent intent = new Intent(mContext, DestinationActivity.class);
                // The picked destination comes back in onActivityResult under REQUEST_DESTINATION.
                intent.putExtra("destination_state", true);
                startActivityForResult(intent, REQUEST_DESTINATION);
                break;
            //入住日期
            case R.id.ll_date_check_in:
                Intent intentCheck = new Intent(mContext, CalendarActivity.class);
                intentCheck.putExtra("calendar_single", false);
                intentCheck.putExtra("calendar_price_display", false);
                // The picked dates come back in onActivityResult under REQUEST_CALENDAR.
                startActivityForResult(intentCheck, REQUEST_CALENDAR);
                break;
            //查询
            case R.id.iv_to_search:
                skipRoomList();
                break;
        }
    }

    /**
     * Saves each last-known fix to spUtils and derives the city from the locality name.
     */
    class MyLocationListener implements LocationUtils.OnLocationChangeListener {
        @Override
        public void getLastKnownLocation(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Coordinates are stored as strings under "latitude" and "longtitude".
            GlobalApplication.spUtils.put("latitude", latitude + "");
            GlobalApplication.spUtils.put("longtitude", longitude + "");
            LogUtils.e(latitude + "   :     " + longitude);
            String locality = LocationUtils.getLocality(mContext, latitude, longitude);
            city = locality;
            // The city is cut before "市", so "北京市" becomes "北京" and is stored; a locality without
            // "市" is kept in city but not stored, and a null locality leaves city null.
            if (locality != null && locality.contains("市")) {
                city = locality.substring(0, locality.indexOf("市"));
                GlobalApplication.spUtils.put("location_city", city);
            }
            LogUtils.e("定位城市： " + locality);
        }

        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }


    private void setData(FirstBean firstBean) {
        // Wraps the bean in a FIRST_DATA message for mHandler.
        Message msg = Message.obtain();
        msg.what = FIRST_DATA;
        msg.obj = firstBean;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        //结束定位
        if (mLocationClient != null)
            mLocationClient.stop();
        // Closes the popup so it is not still showing after the fragment is destroyed.
        dismissPopupwindow();
        super.onDestroy();
    }

    /**
     * 查询房间列表
     */
    private void skipRoomList() {
        // Text colour marks whether a field was filled: gray_666666 means nothing was chosen, and
        // setAddressData and setResultData switch it to gray_333333.
        int checkColor = tvCheckDate.getCurrentTextColor();
        int destinationColor = tvDestination.getCurrentTextColor();
        // The destination is checked first, so with both fields unset only the destination toast
        // is shown.
        if (destinationColor == UIUtils.getColorResource(mContext, R.color.gray_666666)) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.destination_no_empty));
        } else if (checkColor == UIUtils.getColorResource(mContext, R.color.gray_666666)) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.check_in_data_not_empty));
        } else {
            Intent intent = new Intent(mContext, NearbyHouseActivity.class);
            intent.putExtra("room_list_state", "quick_search_state");
            // Coordinates, title and city are added only when non-empty; the dates are always
            // added.
            if (latitude != null && longtitude != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longtitude)) {
                intent.putExtra("latitude", latitude);
                intent.putExtra("longtitude", longtitude);
            }
            if (roomTitle != null && !TextUtils.isEmpty(roomTitle)) {
                intent.putExtra("roomTitle", roomTitle);
            }
            if (cityName != null && !TextUtils.isEmpty(cityName)) {
                intent.putExtra("city_name", cityName);
            }
            intent.putExtra("selecte_start_date", startDate);
            intent.putExtra("selecte_end_date", endDate);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are applied; a cancelled pick leaves the earlier choices
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //地址回掉
                case REQUEST_DESTINATION:
                    setAddressData(data);
                    break;
                //日期回掉
                case REQUEST_CALENDAR:
                    setResultData(data);
                    break;
            }
        }
    }

    private void setResultData(Intent data) {
        // Shows the range as "start - end" and marks the date field as filled for skipRoomList.
        if (data != null) {
            startDate = data.getStringExtra("selecte_start_date");
            endDate = data.getStringExtra("selecte_end_date");
            tvCheckDate.setText(startDate + " - " + endDate);
            tvCheckDate.setTextColor(UIUtils.getColorResource(mContext, R.color.gray_333333));
        }
    }

    private void setAddressData(Intent data) {
        // The room title is shown in preference to the city name, and the field is marked filled
        // even when both are empty.
        if (data != null) {
            roomTitle = data.getStringExtra("roomTitle");
            cityName = data.getStringExtra("city_name");
            latitude = data.getStringExtra("latitude");
            longtitude = data.getStringExtra("longtitude");
            if (roomTitle != null && !TextUtils.isEmpty(roomTitle)) {
                tvDestination.setText(roomTitle);
            } else if (cityName != null && !TextUtils.isEmpty(cityName)) {
                tvDestination.setText(cityName);
            }
            tvDestination.setTextColor(UIUtils.getColorResource(mContext, R.color.gray_333333));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only closes the popup; isShowPop keeps its value so the popup can come back.
        if (hidden) {// 不在最前端显示 相当于调用了onPause();
            dismissPopupwindow();
        } else {// 重新显示到最前端中
            // Re-reads the login state when the fragment returns to the front.
            loginParams = GlobalApplication.spUtils.getString("user_name");
            if (TextUtils.isEmpty(loginParams)) {
                toLogin = true;
            } else {
                toLogin = false;
            }
            if (isShowPop) {
                showPopupwindow();
            } else {
                // With no popup showing, the list goes back to the top.
                manager.scrollToPositionWithOffset(0, 0);
                mRecyclerView.scrollToPosition(0);
                smoothMoveToPosition(0);
            }
        }
    }

    /**
     * Runs paseData for FIRST_DATA messages; setData is the only sender in this class.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIRST_DATA:
                    FirstBean firstBean = (FirstBean) msg.obj;
                    paseData(firstBean);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION:
                // Location counts as granted only when both requested permissions are granted; the
                // client is then started again.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    hasLocationPermission = true;
                    mLocationClient.start();
                } else {
                    hasLocationPermission = false;
                }
                break;
            case FILE_PERMISSION:
                // Only the first result, the write permission, decides isFile; a denial also shows
                // the denial toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isFile = true;
                } else {
                    isFile = false;
                    ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.file_permission_deny));
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}

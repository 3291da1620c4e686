/*
 * Shows a paged, pull-to-refresh room list for one of several entry modes read from the launching
 * intent, plus a drop-down picker of trade areas in up to three levels that re-centres the search.
 * initView reads the mode, coordinates and titles, builds the popup and may start a reverse
 * geocode of the coordinates. bindEvent creates the presenter with mView as its callback and asks
 * for the first list page and the first picker level. Results come back through mView into
 * setData, where the flags isRefresh, isLoadMore and isSwitch, set before each connectNetForData,
 * decide whether the adapter is built, replaced or appended to.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.DismissCollection;
import com.cyrorel.rent.adapter.FirstListAdapter;
import com.cyrorel.rent.adapter.ItemClickListener;
import com.cyrorel.rent.adapter.NearByAdapter;
import com.cyrorel.rent.adapter.SecondListAdapter;
import com.cyrorel.rent.adapter.ThirdListAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.NearByContract;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.FirstListBean;
import com.cyrorel.rent.service.entity.NearByBean;
import com.cyrorel.rent.service.entity.OrderListBean;
import com.cyrorel.rent.service.entity.SecondListBean;
import com.cyrorel.rent.service.entity.ThirdListBean;
import com.cyrorel.rent.service.presenter.NearByPresenter;
import com.cyrorel.rent.utils.LocationUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.CustomAlertDialog;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.SpaceItemDecoration;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

import java.util.ArrayList;
import java.util.List;

public class NearbyHouseActivity extends BaseActivity<NearByContract.Presenter> implements
        OnRefreshListener, OnLoadMoreListener, OnGetGeoCoderResultListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_first_title_name)
    GradientTextView tvFirstTitleName;
    @Bind(R.id.iv_arraw_bottom)
    ImageView ivArrawBottom;
    @Bind(R.id.iv_first_search)
    ImageView ivFirstSearch;
    @Bind(R.id.iv_delete_city)
    ImageView ivDeleteCity;
    @Bind(R.id.rl_first_search)
    RelativeLayout rlFirstSearch;
    @Bind(R.id.ll_first)
    LinearLayout llFirst;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.gt_location_address)
    GradientTextView gtLocationAddress;
    @Bind(R.id.iv_no_room)
    ImageView ivNoRoom;
    @Bind(R.id.tv_no_room_content)
    TextView tvNoRoomContent;
    @Bind(R.id.tv_text_advice)
    TextView tvTextAdvice;
    @Bind(R.id.ll_search_again)
    LinearLayout llSearchAgain;
    @Bind(R.id.rl_no_room)
    RelativeLayout rlNoRoom;
    @Bind(R.id.ll_switchover)
    LinearLayout llSwitchOver;
    /**
     * Created once by the first setData call. Later results only replace or append its data.
     */
    private NearByAdapter adaper;
    /**
     * Stays false until the first list result builds the adapter; after that, results only update
     * the existing adapter.
     */
    private boolean isGetData = false;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private boolean isSwitch = false;
    /**
     * Sent with city and nearby requests and passed to the adapter. It starts at "1"; the first
     * load-more sets it to "2", and nothing in this class sets it back.
     */
    private String types = "1";
    /**
     * The page number, starting at 1. onRefresh and every area pick reset it to 1, onLoadMore adds
     * one, and endLoading takes one off when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * The default city. The intent, the geocoded locality or the mode-specific extras overwrite
     * it, and it labels the first picker request.
     */
    private String cityName="北京";
    /**
     * Coordinates are kept as strings, and "" means none. Area picks overwrite both with the
     * picked item's numbers converted to strings.
     */
    private String latitude = "";
    /**
     * In popular mode the intent supplies this; otherwise the reverse geocode supplies it as the
     * city code converted to a string.
     */
    private String areaCode;
    private String address;
    private String loginParams;
    private boolean toLogin;
    private String lontitude = "";
    /**
     * isListData and isPop must both be true before hideLoading closes the dialog. isListData is
     * set by any list or collection success. isPop is set by the first picker level or a
     * collection success.
     */
    private boolean isListData = false;
    private boolean isPop = false;
    private FirstListBean firstListBean;
    /**
     * These hold the picker levels currently on screen. Second- and third-level responses replace
     * them, and item taps index into them by position.
     */
    private List<FirstListBean.TradeareaOneListBean> tradeareaOneList;
    private List<FirstListBean.TradeareaTwoListBean> tradeareaTwoList;
    private List<ThirdListBean.TradeareaThreeListBean> tradeareaThreeList;
    private SecondListBean secondListBean;
    private PopupWindow popupWindow;
    private ListView lvFirst;
    private ListView lvSecond;
    private ListView lvThird;
    private ThirdListBean thirdListBean;
    private FirstListAdapter firstAdapter;
    private GeoCoder mSearch;
    private SecondListAdapter secondAdapter;
    /**
     * Tells a second-level tap whether to load a third level or to search the tapped area
     * directly.
     */
    private boolean isThree;
    private ThirdListAdapter thirdAdapter;
    private ProgressBar progressBar;
    /**
     * The entry mode from the intent. connectNetForData and onGetReverseGeoCodeResult branch on it
     * to choose the request and the address label.
     */
    private String roomListState;
    /**
     * The presenter's callbacks. Every server result for the list, the picker and collection
     * toggles lands here on the activity.
     */
    private NearByContract.View mView = new NearByContract.View() {
        @Override
        public void getNearByDataSuccess(NearByBean nearByBean) {
            isListData = true;
            nearBy(nearByBean);
        }

        @Override
        public void getNearByDataFailure(String msg) {
            endLoading();
            hideLoading();
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void getCityRoomListDataSuccess(OrderListBean orderListBean) {
            isListData = true;
            // "001" marks a successful list. The room lists from the response go to setData
            // together with the field types.
            if (orderListBean.getMessageCode().equals("001")) {
                // Panel visibility changes only for the first load, a refresh or an area switch. A
                // load-more page leaves the list and the empty panel as they were.
                if(!isGetData||isRefresh||isSwitch) {
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    rlNoRoom.setVisibility(View.GONE);
                }
                List<CollectionBean.PageListBean> hotroomListDtos = orderListBean.getHotroomListDtos();
                List<CollectionBean.PageListBean> roomList = orderListBean.getRoomList();
                setData(types, hotroomListDtos,roomList);
            } else {
                if(!isGetData||isRefresh||isSwitch) {
                    swipeToLoadLayout.setVisibility(View.GONE);
                    rlNoRoom.setVisibility(View.VISIBLE);
                    // With two empty lists, selectNoRoom takes its first branch and shows the
                    // general no-room text.
                    selectNoRoom(new ArrayList<>(), new ArrayList<>());
                }
                // Empty lists still pass through setData. That way the first call builds the
                // adapter and clears a pending refresh or load-more flag.
                setData(types, new ArrayList<>(),new ArrayList<>());
                ToastUtils.showShort(UIUtils.getStringResource(NearbyHouseActivity.this, R.string.temporary_no_room));
            }

        }

        @Override
        public void getCityRoomListDataFailure(String msg) {
            endLoading();
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void quickSearchRoomListDataSuccess(NearByBean nearByBean) {
            isListData = true;
            nearBy(nearByBean);
        }

        @Override
        public void quickSearchRoomListDataFailure(String msg) {
            endLoading();
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void editCollectionSuccess(DismissBean dismissBean, final int postion, ImageView ivPopularHouseEnshrined) {
            isListData = true;
            isPop = true;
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

        @Override
        public void getFirstListSuccess(FirstListBean firstListBean) {
            // The first picker level answering is one of the two conditions hideLoading waits for.
            isPop = true;
            NearbyHouseActivity.this.firstListBean = firstListBean;
            // Item taps show this spinner while the next picker level loads; each level's success
            // hides it again.
            progressBar.setVisibility(View.GONE);
            setFirstData(firstListBean);
        }

        @Override
        public void getSecondListSuccess(SecondListBean secondListBean) {
            NearbyHouseActivity.this.secondListBean = secondListBean;
            progressBar.setVisibility(View.GONE);
            setSecondData(secondListBean);
        }

        @Override
        public void getThirdListSuccess(ThirdListBean thirdListBean) {
            NearbyHouseActivity.this.thirdListBean = thirdListBean;
            progressBar.setVisibility(View.GONE);
            setThirdData(thirdListBean);
        }

        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoading() {
            // The dialog from the first connectNetForData stays up until both a list response and
            // a picker or collection response have arrived.
            if (isListData && isPop) {
                hideLoadingDialog();
            }
        }
    };

    /**
     * A failed list request stops the pull indicators, and a failed load-more gives its page back.
     */
    private void endLoading() {
        if (isLoadMore) {
            // Example: onLoadMore raised the page from 2 to 3 and page 3 failed, so the page goes
            // back to 2 and the next pull asks for 3 again.
            pageIndex--;
            isLoadMore = false;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void nearBy(NearByBean nearByBean) {
        // This uses the types value from the response rather than the field. setData uses it only
        // when it builds the adapter for the first time.
        String types = nearByBean.getTypes();
        if (nearByBean.getMessageCode().equals("001")) {
            List<CollectionBean.PageListBean> nearByData = nearByBean.getRoomDtos();
            List<CollectionBean.PageListBean> intrestedData = nearByBean.getRoomList();
            setData(types, nearByData,intrestedData);
        } else {
            setData(types, new ArrayList<>(),new ArrayList<>());
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.temporary_no_room));
        }
    }
    /**
     * Chooses the empty-result message. If both lists are empty it shows the general text; if only
     * the nearby list is empty it shows the nearby text. Both null gives the general text, and a
     * null nearby list gives the nearby text. If both lists are non-null and the nearby one has
     * rooms, nothing changes. A non-null nearby list with a null interested list hides the panel.
     */
    private void selectNoRoom(List<CollectionBean.PageListBean> nearByData,List<CollectionBean.PageListBean> intrestedData) {
        if (nearByData!=null&&intrestedData!=null) {
            if(nearByData.size()==0&&intrestedData.size()==0){
                tvNoRoomContent.setText(UIUtils.getStringResource(this, R.string.no_search_room));
                rlNoRoom.setVisibility(View.VISIBLE);
            }else if(nearByData.size()==0&&intrestedData.size()!=0){
                tvNoRoomContent.setText(UIUtils.getStringResource(this, R.string.no_nearby_search_room));
                rlNoRoom.setVisibility(View.VISIBLE);
            }
        }else if (nearByData==null&&intrestedData!=null) {
            tvNoRoomContent.setText(UIUtils.getStringResource(this, R.string.no_nearby_search_room));
            rlNoRoom.setVisibility(View.VISIBLE);
        } else  if (nearByData==null&&intrestedData==null) {
            tvNoRoomContent.setText(UIUtils.getStringResource(this, R.string.no_search_room));
            rlNoRoom.setVisibility(View.VISIBLE);
        }else{
            rlNoRoom.setVisibility(View.GONE);
        }
    }

    /**
     * These are the selected indexes in the three picker levels, handed to new adapters so the
     * highlight carries over. A first-level tap resets the second and third to 0.
     */
    private int firstPos = 0;
    private int secondPos = 0;
    private int thirdPos = 0;
    private boolean isShowPop = false;
    /**
     * Set by any final area pick and never cleared in this class. From then on the picked area's
     * name stays in the address label instead of being overwritten.
     */
    private boolean isAreaPicked=false;
    /**
     * The quick-search date range from the intent, sent only with quick search requests.
     */
    private String  startTime="";
    private String  endTime="";
    /**
     * Builds the adapter on the first result, replaces its data on a refresh or area switch, and
     * appends on a load-more. The adapter's callbacks are set again on every call.
     */
    private void setData(String types,List<CollectionBean.PageListBean> nearByData,List<CollectionBean.PageListBean> intrestedData) {
        if (!isGetData) {
            // Both coordinates are null only when the intent lacked them, since the fields start
            // as "". In that case the city label and arrow show only if nearby data is non-empty.
            if(latitude==null&&lontitude==null){
                if(nearByData==null){
                    tvFirstTitleName.setVisibility(View.GONE);
                    ivArrawBottom.setVisibility(View.GONE);
                }else if(nearByData.size()==0){
                    tvFirstTitleName.setVisibility(View.GONE);
                    ivArrawBottom.setVisibility(View.GONE);
                }else{
                    tvFirstTitleName.setVisibility(View.VISIBLE);
                    ivArrawBottom.setVisibility(View.VISIBLE);
                }

            }
            isGetData = true;
            adaper = new NearByAdapter(nearByData,intrestedData, types, this);
            swipeTarget.setAdapter(adaper);
        }
        // isRefresh is cleared here, but isSwitch is cleared only by onRefresh or onLoadMore.
        // After an area pick, later results keep replacing the data until the user pulls.
        if (isRefresh||isSwitch) {
            adaper.addNewData(nearByData,intrestedData, NearbyHouseActivity.this.types);
            swipeToLoadLayout.setRefreshing(false);
            isRefresh = false;
        }
        if (isLoadMore) {
            // The first load-more switches the field to "2" before appending. Every request after
            // that sends "2".
            NearbyHouseActivity.this.types = "2";
            adaper.addData(nearByData,intrestedData, NearbyHouseActivity.this.types);
            swipeToLoadLayout.setLoadingMore(false);
            isLoadMore = false;
        }
        adaper.setSerchAgain(new NearByAdapter.SearchAgain() {
            @Override
            public void searAgain(String types) {
               // A search-again from inside the list reloads as a refresh at the current
               // pageIndex, which is not reset here.
               isRefresh = true;
               connectNetForData();
            }
        });
        adaper.setDismissCollection(new DismissCollection() {
            @Override
            public void dismissCollection(View v, long sriId, long srcId, int position, ImageView ivPopularHouseEnshrined) {
                // Login state is read at each tap, so logging in elsewhere takes effect at once.
                loginParams = GlobalApplication.spUtils.getString("user_name");
                if (loginParams != null && !TextUtils.isEmpty(loginParams)) {
                    toLogin = false;
                } else {
                    toLogin = true;
                }
                // A user name saved in preferences counts as logged in. Without one, the tap opens
                // the login screen; with one, it asks the presenter to toggle the collection, and
                // editCollectionSuccess updates the icon passed here.
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    showLoadingDialog();
                    presenter.editCollection(loginParams, sriId, position, ivPopularHouseEnshrined);
                }

            }
        });
        adaper.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int position) {

            }

            @Override
            public void clickDetail(View v, int position, long sriid) {
                Bundle bundle = new Bundle();
                bundle.putLong("sriid", sriid);
                skipAct(RoomDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_house;
    }

    @Override
    protected void bindEvent() {
        initRecyclerView();
        createPresenter(new NearByPresenter(mView, this));
        connectNetForData();
        presenter.getListFirstData(cityName);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            roomListState = intent.getStringExtra("room_list_state");
            // Popular mode uses an area code and city name from the intent, empties the address
            // label and hides the delete icon. onRestart shows the icon again once the label has
            // text.
            if (roomListState.equals("popular_state")) {
                areaCode = intent.getStringExtra("city_area_code");
                cityName = intent.getStringExtra("city_name");
                tvTitle.setText(UIUtils.getStringResource(this, R.string.room_list));
                tvFirstTitleName.setText(cityName);
                gtLocationAddress.setText("");
                ivDeleteCity.setVisibility(View.GONE);
            } else if (roomListState.equals("nearby_state")) {
                // In nearby mode the city name is read from the "city_area_code" extra.
                cityName = intent.getStringExtra("city_area_code");
                latitude = intent.getStringExtra("latitude");
                lontitude = intent.getStringExtra("longtitude");
                tvTitle.setText("附近房源");
            } else if(roomListState.equals("quick_search_state")) {
                tvTitle.setText(UIUtils.getStringResource(this, R.string.room_list));
                roomTitle = intent.getStringExtra("roomTitle");
                latitude = intent.getStringExtra("latitude");
                lontitude = intent.getStringExtra("longtitude");
                cityName = intent.getStringExtra("city_name");
                startTime = intent.getStringExtra("selecte_start_date");
                endTime = intent.getStringExtra("selecte_end_date");
                if (!TextUtils.isEmpty(cityName) ) {
                    tvFirstTitleName.setText(cityName);
                }
            } else{
                latitude = intent.getStringExtra("latitude");
                lontitude = intent.getStringExtra("longtitude");
                tvTitle.setText(UIUtils.getStringResource(this, R.string.room_list));
                roomTitle = intent.getStringExtra("roomTitle");
            }
        }
        // The popup must exist before any picker response arrives. The geocoder is set up last,
        // after the coordinates are known.
        createPopupwindow();
        initBaidu();
    }

    /**
     * Inflates the picker with three level lists and a spinner. Closing the popup clears isShowPop
     * and turns the arrow back down.
     */
    private void createPopupwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_city_list, null);
        lvFirst = (ListView) view.findViewById(R.id.ll_first);
        lvSecond = (ListView) view.findViewById(R.id.ll_second);
        lvThird = (ListView) view.findViewById(R.id.ll_third);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        popupWindow = CustomAlertDialog.getInstance().createPopupwindow(this, view);
        progressBar.setVisibility(View.GONE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPop = false;
                setImage();
            }
        });
    }

    /**
     * Starts a reverse geocode only when both coordinates are non-empty. The answer arrives in
     * onGetReverseGeoCodeResult, which fills address and areaCode.
     */
    private void initBaidu() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude)){
            if (latitude != null && lontitude != null) {
                LatLng ptCenter = new LatLng(Float.parseFloat(latitude), Float.parseFloat(lontitude));
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(!TextUtils.isEmpty(gtLocationAddress.getText().toString() ))
            ivDeleteCity.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the loading dialog, then closes it at once for pull-driven loads because the swipe
     * indicator already shows progress. After that it sends the request that matches
     * roomListState, using the current coordinates, pageIndex and types.
     */
    private void connectNetForData() {
        showLoadingDialog();
        if (isLoadMore || isRefresh) {
            hideLoadingDialog();
        }
        if (roomListState.equals("popular_state")) {
            presenter.getCityRoomListData(areaCode, pageIndex, types, latitude, lontitude);
        } else if (roomListState.equals("nearby_state")) {
            // After an area pick (isAreaPicked), the picked area's name stays in the label instead of
            // the geocoded address.
            if(!isAreaPicked){
                gtLocationAddress.setText(address);
            }

            tvFirstTitleName.setText(cityName);
            presenter.getNearByData(latitude, lontitude, cityName, pageIndex, types);
        } else if(roomListState.equals("quick_search_state")){
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude)) {
                // The city name is the locality cut at its first "市" character. For example,
                // "AB市C" has the character at index 2, giving "AB". A locality without the
                // character is used whole, and a null one keeps the previous cityName.
                String locality = LocationUtils.getLocality(this, Double.parseDouble(latitude), Double.parseDouble(lontitude));
                if ((locality != null && locality.contains("市"))) {
                    cityName = locality.substring(0, locality.indexOf("市"));
                } else if (locality != null) {
                    cityName = locality;
                }
            }
            if (!TextUtils.isEmpty(cityName) ) {
                tvFirstTitleName.setText(cityName);
            }
            if (!TextUtils.isEmpty(roomTitle)&&!isAreaPicked) {
                gtLocationAddress.setText(roomTitle);
            }
            presenter.quickSearchRoomListData(startTime, endTime, roomTitle, cityName, latitude, lontitude, pageIndex);
        }else {
            // The switch-over row shows whenever both coordinates are non-null, so "" values still
            // show it.
            if(latitude!=null&&lontitude!=null){
                llSwitchOver.setVisibility(View.VISIBLE);
            }else{
                llSwitchOver.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude)) {
                String locality = LocationUtils.getLocality(this, Double.parseDouble(latitude), Double.parseDouble(lontitude));
                if ((locality != null && locality.contains("市"))) {
                    cityName = locality.substring(0, locality.indexOf("市"));
                } else if (locality != null) {
                    cityName = locality;
                }
            }
            if (!TextUtils.isEmpty(cityName) ) {
                tvFirstTitleName.setText(cityName);
            }
            if (!TextUtils.isEmpty(roomTitle)&&!isAreaPicked) {
                gtLocationAddress.setText(roomTitle);
            }
            // In this mode roomTitle goes in the slot where nearby mode passes cityName.
            presenter.getNearByData(latitude, lontitude, roomTitle, pageIndex, types);

        }
    }

    /**
     * Sets up the list with spacing and links pull-to-refresh and load-more to onRefresh and
     * onLoadMore.
     */
    private void initRecyclerView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_half);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops and the list cannot move further down (+1 means downward),
                // the load-more indicator is started. SwipeToLoadLayout then calls onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, +1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_switchover, R.id.rl_first_search, R.id.iv_delete_city, R.id.ll_search_again})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_switchover:
                showPopupwindow();
                break;
            case R.id.rl_first_search:
                skipAct(DestinationActivity.class);
                break;
            case R.id.iv_delete_city:
                gtLocationAddress.setText("");
                break;
            case R.id.ll_search_again:
                isRefresh = true;
                connectNetForData();
                break;
        }
    }

    /**
     * Drops the picker below the llFirst row and flips the arrow upward.
     */
    private void showPopupwindow() {
        isShowPop = true;
        if (popupWindow != null) {
            popupWindow.showAsDropDown(llFirst);
        }
        setImage();
    }

    private void setImage() {
        if (isShowPop) {
            ivArrawBottom.setImageResource(R.drawable.arraw_top);
        } else {
            ivArrawBottom.setImageResource(R.drawable.arraw_bottom);
        }
    }

    /**
     * Fills the first two picker levels, and the third when the response has one, using the stored
     * selection indexes. A non-"001" response closes the popup, makes the switch row unclickable
     * and hides the arrow.
     */
    private void setFirstData(FirstListBean firstListBean) {
        if (this.firstListBean != null) {
            if (firstListBean.getMesscode().equals("001")) {
                tradeareaOneList = firstListBean.getTradeareaOneList();
                tradeareaTwoList = firstListBean.getTradeareaTwoList();
                tradeareaThreeList = firstListBean.getTradeareaThreeList();
                firstAdapter = new FirstListAdapter(this, tradeareaOneList, firstPos);
                lvFirst.setAdapter(firstAdapter);
                secondAdapter = new SecondListAdapter(this, tradeareaTwoList, tradeareaThreeList, secondPos);
                lvSecond.setAdapter(secondAdapter);

                // A non-empty third level is shown in white with the second level grayed;
                // otherwise the third list is hidden and the second turns white.
                if (tradeareaThreeList != null && tradeareaThreeList.size() != 0) {
                    isThree = true;
                    lvThird.setVisibility(View.VISIBLE);
                    lvThird.setBackgroundColor(UIUtils.getColorResource(this, R.color.white_ffffff));
                    lvSecond.setBackgroundColor(UIUtils.getColorResource(this, R.color.gray_f5f5f5));
                    thirdAdapter = new ThirdListAdapter(this, tradeareaThreeList, thirdPos);
                    lvThird.setAdapter(thirdAdapter);
                    // A third-level pick copies that area's coordinates, restarts paging at 1 and
                    // sets isSwitch so the result replaces the list. It then closes the popup and
                    // reloads.
                    lvThird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            thirdAdapter.setSelectItem(position);
                            thirdAdapter.notifyDataSetChanged();
                            NearbyHouseActivity.this.latitude = tradeareaThreeList.get(position).getLatitude() + "";
                            NearbyHouseActivity.this.lontitude = tradeareaThreeList.get(position).getLongitude() + "";
                            popupWindow.dismiss();
                            pageIndex=1;
                            isSwitch=true;
                            isAreaPicked=true;
                            gtLocationAddress.setText(tradeareaThreeList.get(position).getTradeareaThree());
                            showLoadingDialog();
                            connectNetForData();
                        }
                    });
                } else {
                    isThree = false;
                    lvThird.setBackgroundColor(UIUtils.getColorResource(this, R.color.gray_f5f5f5));
                    lvSecond.setBackgroundColor(UIUtils.getColorResource(this, R.color.white_ffffff));
                    lvThird.setVisibility(View.GONE);
                }
                lvFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A first-level tap resets the lower selections and asks for that area's
                        // second level by stoId. The answer arrives in setSecondData.
                        secondPos = 0;
                        thirdPos = 0;
                        firstPos = position;
                        long stoId = tradeareaOneList.get(position).getStoId();
                        firstAdapter.setSelectItem(position);
                        firstAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.getSecondListAdapter(stoId);
                        if(thirdAdapter!=null){
                            thirdAdapter.setSelectItem(thirdPos);
                        }

                    }
                });

                lvSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        thirdPos = 0;
                        secondPos = position;
                        // If the current second level has sub-areas, the tap loads them by sttId.
                        // Otherwise the tapped area is searched directly.
                        if (isThree) {
                            secondAdapter.setSelectItem(position);
                            secondAdapter.notifyDataSetChanged();
                            progressBar.setVisibility(View.VISIBLE);
                            long sttRid = tradeareaTwoList.get(position).getSttId();
                            presenter.getThirdListData(sttRid);
                        } else {
                            secondAdapter.setSelectItem(position);
                            secondAdapter.notifyDataSetChanged();
                            // Picking a final area: its numeric coordinates become strings and
                            // paging restarts at 1. isSwitch makes the result replace the list,
                            // and isAreaPicked keeps the picked name in the label.
                            NearbyHouseActivity.this.latitude = tradeareaTwoList.get(position).getLatitude() + "";
                            NearbyHouseActivity.this.lontitude = tradeareaTwoList.get(position).getLongitude() + "";
                            popupWindow.dismiss();
                            pageIndex=1;
                            isSwitch=true;
                            isAreaPicked=true;
                            gtLocationAddress.setText(tradeareaTwoList.get(position).getTradeareaTwo());
                            showLoadingDialog();
                            connectNetForData();
                        }
                        if(thirdAdapter!=null){
                            thirdAdapter.setSelectItem(thirdPos);
                        }

                    }

                });
            } else {
                // A failed first-level response leaves the picker unusable: the popup closes and
                // the switch row stops reacting.
                popupWindow.dismiss();
                llSwitchOver.setClickable(false);
                ivArrawBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes or creates the second- and third-level adapters from a second-level response. It
     * sets the item listeners again, and the tap handling matches setFirstData. A non-"001"
     * response changes nothing.
     */
    private void setSecondData(final SecondListBean secondListBean) {
        if (secondListBean != null) {
            if (secondListBean.getMesscode().equals("001")) {
                tradeareaTwoList = secondListBean.getTradeareaTwoList();
                tradeareaThreeList = secondListBean.getTradeareaThreeList();
                if (tradeareaThreeList != null && tradeareaThreeList.size() > 0) {
                    lvThird.setVisibility(View.VISIBLE);
                    lvThird.setBackgroundColor(UIUtils.getColorResource(this, R.color.white_ffffff));
                    lvSecond.setBackgroundColor(UIUtils.getColorResource(this, R.color.gray_f5f5f5));
                } else {
                    lvThird.setBackgroundColor(UIUtils.getColorResource(this, R.color.gray_f5f5f5));
                    lvSecond.setBackgroundColor(UIUtils.getColorResource(this, R.color.white_ffffff));
                    lvThird.setVisibility(View.GONE);
                }
                if (secondAdapter != null) {
                    // secondPos is normally 0 here, because the first-level tap that requested
                    // this response reset it.
                    secondAdapter.refreshSecondData(tradeareaTwoList, tradeareaThreeList,secondPos);
                    secondAdapter.notifyDataSetChanged();
                } else {
                    secondAdapter = new SecondListAdapter(this,tradeareaTwoList, tradeareaThreeList,secondPos);
                    lvSecond.setAdapter(secondAdapter);
                }

                // isThree is recomputed from the new response, so the next second-level tap drills
                // down only if this level has sub-areas.
                if (tradeareaThreeList != null && tradeareaThreeList.size() != 0) {
                    isThree = true;
                    lvThird.setVisibility(View.VISIBLE);
                    if(thirdAdapter!=null){
                        thirdAdapter.refreshThirdData(tradeareaThreeList);
                        thirdAdapter.notifyDataSetChanged();
                    }else{
                        thirdAdapter = new ThirdListAdapter(this, tradeareaThreeList, thirdPos);
                        lvThird.setAdapter(thirdAdapter);
                    }


                } else {
                    isThree = false;

                    lvThird.setVisibility(View.GONE);
                }

                lvSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        thirdPos = 0;
                        secondPos = position;
                        if (isThree) {
                            secondAdapter.setSelectItem(position);
                            secondAdapter.notifyDataSetChanged();
                            progressBar.setVisibility(View.VISIBLE);
                            long sttRid = tradeareaTwoList.get(position).getSttId();
                            presenter.getThirdListData(sttRid);
                        } else {
                            secondAdapter.setSelectItem(position);
                            secondAdapter.notifyDataSetChanged();
                            NearbyHouseActivity.this.latitude = tradeareaTwoList.get(position).getLatitude() + "";
                            NearbyHouseActivity.this.lontitude = tradeareaTwoList.get(position).getLongitude() + "";
                            popupWindow.dismiss();
                            isSwitch=true;
                            pageIndex=1;
                            isAreaPicked=true;
                            gtLocationAddress.setText(tradeareaTwoList.get(position).getTradeareaTwo());
                            showLoadingDialog();
                            connectNetForData();
                        }
                        if(thirdAdapter!=null){
                            thirdAdapter.setSelectItem(thirdPos);
                        }


                    }
                });
                // thirdPos is set to the tapped position for the highlight. It goes back to 0
                // after the request, so the next adapter built starts at the top.
                lvThird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        thirdPos = position;
                        thirdAdapter.setSelectItem(position);
                        thirdAdapter.notifyDataSetChanged();
                        NearbyHouseActivity.this.latitude = tradeareaThreeList.get(position).getLatitude() + "";
                        NearbyHouseActivity.this.lontitude = tradeareaThreeList.get(position).getLongitude() + "";
                        popupWindow.dismiss();
                        pageIndex=1;
                        isSwitch=true;
                        isAreaPicked=true;
                        gtLocationAddress.setText(tradeareaThreeList.get(position).getTradeareaThree());
                        showLoadingDialog();
                        connectNetForData();
                        thirdPos = 0;
                    }
                });


            }
        }
    }

    /**
     * Refreshes or creates the third-level list from a third-level response and rebinds its item
     * taps. An empty third level is hidden with the second level shown in white.
     */
    private void setThirdData(final ThirdListBean thirdListBean) {
        if (thirdListBean != null) {
            if (thirdListBean.getMesscode().equals("001")) {
                tradeareaThreeList = thirdListBean.getTradeareaThreeList();
                if (tradeareaThreeList != null && tradeareaThreeList.size() != 0) {
                    lvThird.setBackgroundColor(UIUtils.getColorResource(this, R.color.white_ffffff));
                    lvSecond.setBackgroundColor(UIUtils.getColorResource(this, R.color.gray_f5f5f5));
                    lvThird.setVisibility(View.VISIBLE);
                    if(thirdAdapter!=null){
                        thirdAdapter.refreshThirdData(tradeareaThreeList);
                        thirdAdapter.notifyDataSetChanged();
                    }else{
                        thirdAdapter = new ThirdListAdapter(this, tradeareaThreeList, thirdPos);
                        lvThird.setAdapter(thirdAdapter);
                    }
                    lvThird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            thirdPos = position;
                            thirdAdapter.setSelectItem(position);
                            thirdAdapter.notifyDataSetChanged();
                            NearbyHouseActivity.this.latitude = tradeareaThreeList.get(position).getLatitude() + "";
                            NearbyHouseActivity.this.lontitude = tradeareaThreeList.get(position).getLongitude() + "";
                            popupWindow.dismiss();
                            isSwitch=true;
                            pageIndex=1;
                            isAreaPicked=true;
                            gtLocationAddress.setText(tradeareaThreeList.get(position).getTradeareaThree());
                            showLoadingDialog();
                            connectNetForData();
                            thirdPos = 0;

                        }
                    });
                } else {
                    lvThird.setBackgroundColor(UIUtils.getColorResource(this, R.color.gray_f2f2f2));
                    lvSecond.setBackgroundColor(UIUtils.getColorResource(this, R.color.white_ffffff));
                    lvThird.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        isSwitch=false;
        pageIndex = 1;
        isRefresh = true;
        hideLoadingDialog();
        isLoadMore = false;
        connectNetForData();
    }

    @Override
    public void onLoadMore() {
        isSwitch=false;
        isRefresh = false;
        hideLoadingDialog();
        isLoadMore = true;
        pageIndex++;
        connectNetForData();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }
    /**
     * The search keyword from the intent, shown in the address label and sent with quick and other
     * searches.
     */
    private String roomTitle="";
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // When the geocode fails, address and areaCode keep their earlier values.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            address = reverseGeoCodeResult.getAddress();
            areaCode = reverseGeoCodeResult.getCityCode() + "";

        }
        // quick_search_state prefers roomTitle over the address. room_search_state leaves the
        // label alone. Any other state falls back to the stored "location_address" when no address
        // came back. Unlike connectNetForData, isAreaPicked is not checked here.
        if (roomListState.equals("quick_search_state")) {
            if (roomTitle == null || TextUtils.isEmpty(roomTitle)) {
                gtLocationAddress.setText(address);
            } else {
                gtLocationAddress.setText(roomTitle);
            }
        } else if(!roomListState.equals("room_search_state")){
            if (address != null && !TextUtils.isEmpty(address)) {
                gtLocationAddress.setText(address);
            }else{
                // The fallback is the address saved in preferences under "location_address", which
                // is also stored in address for later nearby reloads.
                address=GlobalApplication.spUtils.getString("location_address");
                gtLocationAddress.setText(address);
            }
        }

    }
}

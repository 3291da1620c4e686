/*
 * Shows a Baidu map centred on coordinates from the launching intent, and lists nearby points of
 * interest for one of four categories picked with tabs. initView reads latitude and the
 * "longtitude" extra, then mapInit centres the map at zoom 15. bindEvent loads the category
 * keywords and runs the first search. A tab click resets the tabs in hideAllViews, then switchMap
 * chooses a keyword and searchNeayBy starts a nearby search. Results delivered to
 * mView.mapViewSuccess go through setPoiSearch to onGetPoiResult, which redraws the overlays,
 * re-adds the centre marker and fills the name list.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.overlayutil.PoiOverlay;
import com.cyrorel.rent.service.contract.MapContract;
import com.cyrorel.rent.service.entity.MyPoiOverlay;
import com.cyrorel.rent.service.presenter.MapPresenter;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity<MapContract.Presenter> {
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
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.tv_transportation)
    TextView tvTransportation;
    @Bind(R.id.view_transportation)
    View viewTransportation;
    @Bind(R.id.ll_transportation)
    LinearLayout llTransportation;
    @Bind(R.id.tv_scenery)
    TextView tvScenery;
    @Bind(R.id.view_scenery)
    View viewScenery;
    @Bind(R.id.ll_scenery)
    LinearLayout llScenery;
    @Bind(R.id.tv_repast)
    TextView tvRepast;
    @Bind(R.id.view_repast)
    View viewRepast;
    @Bind(R.id.ll_repast)
    LinearLayout llRepast;
    @Bind(R.id.tv_lives)
    TextView tvLives;
    @Bind(R.id.view_lives)
    View viewLives;
    @Bind(R.id.ll_lives)
    LinearLayout llLives;
    @Bind(R.id.ll_map)
    ListView llMap;

    /**
     * Category keywords loaded from R.array.mapswitch. Indexes 0 to 3 back the four tabs, and
     * index 4 replaces the keyword for the fourth tab, so the array needs at least five entries.
     */
    private String[] mapState;

    /**
     * The centre point both come from the intent extras. When the extras are absent, both stay 0,
     * so the map centres on (0, 0).
     */
    private double latitude; //纬度
    private double lontitude; //经度
    /**
     * Keyword for the current search, set by switchMap just before searchNeayBy reads it.
     */
    private String keyword;

    private BaiduMap map;
    private LatLng latLng;
    /**
     * Names of the POIs in the last successful result, rebuilt on each result and shown in llMap.
     */
    private ArrayList<String> data;

    @Override
    protected int getLayoutId() {
        return R.layout.mapview_details;
    }

    @Override
    protected void bindEvent() {
        // mapState must be filled before switchMap(0), since switchMap indexes into it.
        mapState = UIUtils.getArrayResource(this, R.array.mapswitch);
        tvTransportation.setSelected(true);
        switchMap(0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("地图详情");
        createPresenter(new MapPresenter(mView, this));
        Intent intent = getIntent();
        if (intent!=null) {
            Bundle bundle = intent.getExtras();
            if (bundle!=null) {
                latitude = bundle.getDouble("latitude", 0);
                // The extra key is spelled "longtitude", so callers must put the value under that
                // exact key for it to be read.
                lontitude = bundle.getDouble("longtitude", 0);
            }
        }
        mapInit();

    }


    @OnClick({R.id.ll_back, R.id.ll_transportation, R.id.ll_scenery, R.id.ll_repast, R.id.ll_lives})
    public void click(View view){

        hideAllViews();

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_transportation:
                tvTransportation.setSelected(true);
     //交通
                switchMap(0);
                Drawable transportationDrawable = getResources()
                        .getDrawable(R.drawable.transportation);
                // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                // bounds are set to the drawable's minimum size first.
                transportationDrawable.setBounds(0, 0, transportationDrawable
                        .getMinimumWidth(), transportationDrawable.getMinimumHeight());
                tvTransportation.setCompoundDrawables(null, null, transportationDrawable, null);
                viewTransportation.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_scenery:
                tvScenery.setSelected(true);
// 景点
                switchMap(1);
                Drawable scenetyDrawable = getResources().getDrawable(
                        R.drawable.scenery_seleted);
                scenetyDrawable.setBounds(0, 0, scenetyDrawable
                        .getMinimumWidth(), scenetyDrawable.getMinimumHeight());
                tvScenery.setCompoundDrawables(null, null, scenetyDrawable, null);
                viewScenery.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_repast:
                tvRepast.setSelected(true);
// 餐饮
                switchMap(2);
                Drawable repastDrawable = getResources().getDrawable(
                        R.drawable.repast_selected);
                repastDrawable.setBounds(0, 0, repastDrawable.getMinimumWidth(),
                        repastDrawable.getMinimumHeight());
                tvRepast.setCompoundDrawables(null, null,
                        repastDrawable, null);
                viewRepast.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_lives:
                tvLives.setSelected(true);
                switchMap(3);

                Drawable livesDrawable = getResources().getDrawable(
                        R.drawable.lives_selected);
                livesDrawable.setBounds(0, 0, livesDrawable.getMinimumWidth(),
                        livesDrawable.getMinimumHeight());
                tvLives
                        .setCompoundDrawables(null, null, livesDrawable, null);
                viewLives.setVisibility(View.VISIBLE);
                break;


        }
    }

    /**
     * 隐藏Layout布局
     */
    private void hideAllViews() {
        viewTransportation.setVisibility(View.INVISIBLE);
        viewScenery.setVisibility(View.INVISIBLE);
        viewRepast.setVisibility(View.INVISIBLE);
        viewLives.setVisibility(View.INVISIBLE);

        tvTransportation.setSelected(false);
        tvScenery.setSelected(false);
        tvRepast.setSelected(false);
        tvLives.setSelected(false);


        Drawable transportationDrawable = getResources().getDrawable(
                R.drawable.transportation_unselected);
        transportationDrawable.setBounds(0, 0, transportationDrawable
                .getMinimumWidth(), transportationDrawable.getMinimumHeight());
        tvTransportation.setCompoundDrawables(null, null, transportationDrawable, null);

        Drawable scenetyDrawable = getResources().getDrawable(
                R.drawable.scenery);
        scenetyDrawable.setBounds(0, 0, scenetyDrawable
                .getMinimumWidth(), scenetyDrawable.getMinimumHeight());
        tvScenery.setCompoundDrawables(null, null, scenetyDrawable, null);

        Drawable repastDrawable = getResources().getDrawable(
                R.drawable.repast);
        repastDrawable.setBounds(0, 0, repastDrawable.getMinimumWidth(),
                repastDrawable.getMinimumHeight());
        tvRepast.setCompoundDrawables(null, null,
                repastDrawable, null);

        Drawable livesDrawable = getResources().getDrawable(
                R.drawable.lives);
        livesDrawable.setBounds(0, 0, livesDrawable.getMinimumWidth(),
                livesDrawable.getMinimumHeight());
        tvLives
                .setCompoundDrawables(null, null, livesDrawable, null);
    }



    /**
     * Turns a tab index into a keyword and a search. Values outside 0 to 3 fall to default and do
     * nothing, so no search starts.
     */
    private void switchMap(int tip) {

        switch (tip) {
            case 0:// 交通
                keyword = mapState[0];
                searchNeayBy(0);
                break;
            case 1:// 景点
                keyword = mapState[1];
                searchNeayBy(1);
                break;
            case 2://餐饮
                keyword = mapState[2];
                searchNeayBy(2);
                break;
            case 3://生活
                keyword = mapState[3];
                searchNeayBy(3);

                break;

            default:
                break;
        }
    }



    /**
     * 地图初始化
     */
    private void mapInit() {
        // setMyLocationEnabled and traffic display are switched on here once, and later searches
        // do not change them.
        map = mapview.getMap();
        map.setMyLocationEnabled(true);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 设置普通地图
        // 开启交通图
        map.setTrafficEnabled(true);

        // latLng is built once, after initView has read the extras. Coordinates changed later
        // would not move the map.
        latLng = new LatLng(latitude, lontitude);

        map.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(15).build()));

        // The second status sets both target and zoom, so the map ends up centred on latLng at
        // zoom 15.
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(15)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        map.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Passes on only a non-null result that has a non-null POI list. A result without a list
     * therefore never reaches onGetPoiResult and shows no toast.
     */
    private void setPoiSearch(PoiResult poiResult) {
        if (poiResult != null && poiResult.getAllPoi() != null) {
            onGetPoiResult(poiResult);
        }

    }

    /**
     * POI 图层
     */
    public void onGetPoiResult(PoiResult result) {

        // Shows the "no result" toast for a null result or RESULT_NOT_FOUND. Error codes other
        // than NO_ERROR fall through both checks and leave the map and list unchanged.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.no_poi_result));
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            // map.clear removes the previous category's overlay and marker, so markers do not pile
            // up across tab switches. That is also why setMarkIcon runs again after the new
            // overlay is added.
            map.clear();

            PoiOverlay overlay = new MyPoiOverlay(map, mPoiSearch);

            overlay.setData(result);

            overlay.addToMap();

            // zoomToSpan fits the view to the found POIs, replacing the fixed zoom 15 that mapInit
            // set.
            overlay.zoomToSpan();

            setMarkIcon();

            setListInfo(result);
        }
    }

    /**
     * 设置列表
     */
    private void setListInfo(PoiResult result) {
        // The list shows POIs in the order the result returns them, which follows the distance
        // sort set in searchNeayBy. A fresh adapter replaces the old one each time.
        List<PoiInfo> allPoi = result.getAllPoi();
        data = new ArrayList<String>();
        for (PoiInfo poiInfo : allPoi) {
            data.add(poiInfo.name);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, R.layout.item_map, data);

        llMap.setAdapter(arrayAdapter);

        arrayAdapter.notifyDataSetChanged();
    }

    /**
     * 设置Mark图标
     */
    private void setMarkIcon() {

        // The marker sits at the intent's centre coordinates, not at any POI, so it shows the
        // searched-from point.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.geography_location);
        // add marker overlay
        MarkerOptions ooMarker = new MarkerOptions()
                .position(new LatLng(latitude, lontitude)).icon(bitmap);
        map.addOverlay(ooMarker);
    }

    /**
     * Search radius passed to PoiNearbySearchOption, around the intent's coordinates.
     */
    int radius = 5000;
    /**
     * pageCapacity caps one result page, so the list shows at most 10 names.
     */
    private int pageCapacity =  10;



    /**
     * 周边搜索
     */
    private void searchNeayBy(int tips) {
        // The PoiSearch is created on the first search and reused for every later one.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        PoiNearbySearchOption option = new PoiNearbySearchOption();//keyWord()关键字
        option.keyword(keyword);
        // For tab 3, mapState[4] overrides the keyword that switchMap set from mapState[3].
        if (tips == 3) {
            option.keyword(mapState[4]);
        }
        option.sortType(PoiSortType.distance_from_near_to_far);//按距离，从近到远

        option.location(new LatLng(latitude, lontitude));

        option.radius(radius);

        option.pageCapacity(pageCapacity);
        // The presenter receives the PoiSearch and tab index before searchNearby is issued.
        presenter.mapLocation(mPoiSearch, tips);
        mPoiSearch.searchNearby(option);
    }

    /**
     * The MapView and the PoiSearch are both released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        // mPoiSearch is assigned only inside searchNeayBy.
        mPoiSearch.destroy();
        super.onDestroy();
    }


    /**
     * View callbacks handed to MapPresenter in initView. showLoadingDialog is empty here, and
     * hideLoading forwards to the activity's hideLoadingDialog.
     */
    private MapContract.View mView = new MapContract.View() {
        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();

        }

        @Override
        public void mapViewSuccess(PoiResult poiResult, int tips) {
            //获取地图数据
            setPoiSearch(poiResult);
        }
    };

}

/*
 * Shows a destination picker made of a search box with map-service place suggestions, a grid of
 * hot cities and a letter-grouped list of all cities. initView reads the mode flag, adds the
 * hot-city header to the list, wires the text watcher and suggestion search, and then asks the
 * presenter for city data. The presenter's success callback on mView fills the grid and then
 * builds the grouped list. For every selection path, isSelected, read once from the launching
 * intent, decides whether to return the choice with setResult and finish or to start
 * NearbyHouseActivity.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.BaiduAdapter;
import com.cyrorel.rent.adapter.BotiqueGridAdapter;
import com.cyrorel.rent.adapter.CityListAdapter;
import com.cyrorel.rent.adapter.SuggestPoiAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.DestinationContract;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.service.entity.HotCityBean;
import com.cyrorel.rent.service.entity.SuggestionInfo;
import com.cyrorel.rent.service.presenter.DestinationPresenter;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.ListViewUtils;
import com.cyrorel.rent.utils.LocationUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.citylist.PinYinUtils;
import com.cyrorel.rent.utils.citylist.PinyinComparator;
import com.cyrorel.rent.utils.citylist.SortItem;
import com.cyrorel.rent.widget.GradientTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明：目的地
 */
public class DestinationActivity extends BaseActivity<DestinationContract.Presenter> implements View.OnClickListener, TextWatcher, OnGetSuggestionResultListener {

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
    @Bind(R.id.act_destination)
    AutoCompleteTextView actDestination;
    @Bind(R.id.public_allcity_list)
    ListView publicAllcityList;
    //热门城市
    private GridView gvCityLabel;
    //定位城市
    private LinearLayout llLocationCity;
    //热门城市
    private BotiqueGridAdapter cityAdapter;
    /**
     * False until the first optionGridView call creates the grid adapter; later calls reuse that
     * adapter through setData.
     */
    private boolean isFirst = false;
    /**
     * Hot cities converted to CityListBean; the grid click listener indexes this field by grid
     * position, so it must match what the adapter shows.
     */
    private ArrayList<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> citys;
    //城市列表
    private  List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList;
    /**
     * Flat list of cities with their pinyin, rebuilt and sorted by initCityList before grouping
     * into letters.
     */
    private ArrayList<SortItem> cityListData;
    private CityListAdapter cityListAdapter;
    //特定地点选择
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.btn_search_ensure)
    Button btnSearchEnsure;
    private String areaCity = "";
    /**
     * True when launched with destination_state set to true; every selection path then returns a
     * result and finishes instead of opening the room list.
     */
    private boolean isSelected = false;
    /**
     * Created in initView and destroyed in onDestroy; its answers arrive asynchronously in
     * onGetSuggestionResult.
     */
    private SuggestionSearch mSuggestionSearch;
    private ArrayList<SuggestionInfo> suggest;
    //百度搜索的数据
    private SuggestPoiAdapter sugAdapter;
    private BaiduAdapter baiduAdapter;
    /**
     * Callbacks the presenter uses to deliver city data and to close the loading dialog.
     */
    private DestinationContract.View mView = new DestinationContract.View() {
        @Override
        public void showLoadingDialog() {

        }

        /**
         * 目的地数据
         *
         * @param hotCityBean
         */
        @Override
        public void getDestinationSuccess(HotCityBean hotCityBean) {
            // Only messcode "001" fills the grid and list; any other code shows the
            // system-abnormal toast and leaves the current lists as they are.
            if (hotCityBean.getMesscode().equals("001")) {
                optionGridView(hotCityBean);
            } else {
                ToastUtils.showShort(UIUtils.getStringResource(DestinationActivity.this, R.string.system_abnormal));
            }
        }

        @Override
        public void getBaiduDataSuccess(PoiResult poiResult) {
        }

        @Override
        public void hideLoading() {
            // Closes the dialog opened by connectForHotData.
            hideLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destination;
    }


    /**
     * The presenter is created before connectForHotData, which calls presenter.getDestination. The
     * header is added here, before initCityList sets the list adapter, because older Android
     * versions require header views to be added before setAdapter.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra keeps the default false, which is room-list mode.
            isSelected = intent.getBooleanExtra("destination_state", false);
        }
        EditTextUtils.dismissCursor(actDestination);
        EditTextUtils.resetCursor(actDestination);
        SoftUtils.hideAutoSoft(this);
        LayoutInflater localLayoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tvTitle.setText(UIUtils.getStringResource(this, R.string.destination));
        initApiService();
        createPresenter(new DestinationPresenter(mView, this));
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params without attaching it; addHeaderView adds it below.
        View hotBlank = localLayoutInflater.inflate(R.layout.location_layout,publicAllcityList, false);
        llLocationCity = (LinearLayout) hotBlank.findViewById(R.id.ll_location_city);
        gvCityLabel = (GridView) hotBlank.findViewById(R.id.gv_city_label);
        publicAllcityList.addHeaderView(hotBlank);
        llLocationCity.setOnClickListener(this);
        actDestination.addTextChangedListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        // With a threshold of 1, the suggestion dropdown can open after a single typed character.
        actDestination.setThreshold(1);
        connectForHotData();
    }

    /**
     * The dialog shown here is closed through mView.hideLoading.
     */
    private void connectForHotData() {
        showLoadingDialog();
        presenter.getDestination();
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * ButterKnife routes clicks on the back row, delete icon and search button here; clicks on the
     * location header go to onClick instead.
     */
    @OnClick({R.id.ll_back, R.id.iv_delete, R.id.btn_search_ensure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                // After finishing, the activity also takes itself off AppManager's activity stack.
                AppManager.getInstance().remove(this);
                break;
            case R.id.iv_delete:
                actDestination.setText("");
                SoftUtils.hideAutoSoft(this);
                break;
            case R.id.btn_search_ensure:
                // Empty input shows a toast and breaks out of the switch, so the cursor is still
                // dismissed after it.
                if (TextUtils.isEmpty(actDestination.getText().toString())){
                    ToastUtils.showShort(UIUtils.getStringResource(this,R.string.input_search));
                    break;
                }
                // In picker mode the typed text goes back to the caller as roomTitle.
                if (isSelected) {
                    Intent intent = new Intent();
                    intent.putExtra("roomTitle", actDestination.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    AppManager.getInstance().remove(this);
                } else {
                    // In room-list mode the typed text opens the room list in room_search_state.
                    Intent intent = new Intent(this, NearbyHouseActivity.class);
                    intent.putExtra("room_list_state","room_search_state");
                    intent.putExtra("roomTitle", actDestination.getText().toString());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        // Runs after every case, including the empty-input break.
        EditTextUtils.dismissCursor(actDestination);
    }

    /**
     * Only the location row in the list header uses this listener. It reads the last stored
     * latitude, longitude and city from spUtils and opens the room list in nearby_state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_location_city:
                String latitude = GlobalApplication.spUtils.getString("latitude");
                String longtitude = GlobalApplication.spUtils.getString("longtitude");
                String cityName = GlobalApplication.spUtils.getString("location_city");
                Intent intent = new Intent(this,NearbyHouseActivity.class);
                intent.putExtra("room_list_state","nearby_state");
                intent.putExtra("latitude",latitude);
                intent.putExtra("longtitude",longtitude);
                intent.putExtra("city_area_code",cityName);
                startActivity(intent);
                break;
        }
    }

    /**
     * 热门城市
     *
     * @param hotCityBean
     */
    private void optionGridView(HotCityBean hotCityBean) {
        // Converts each hot city to a CityListBean with area code and name, shows them in the
        // grid, and then rebuilds the full city list through initCityList.
        List<HotCityBean.CityDtosBean.HotcityInfoListBean> hotcityInfoList = hotCityBean.getCityDtos().getHotcityInfoList();
        citys = new ArrayList<>();
        for (HotCityBean.CityDtosBean.HotcityInfoListBean hotcityInfoListBean : hotcityInfoList
                ) {
            BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean cityListBean = new BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean();
            String areaCode = hotcityInfoListBean.getAreaCode();
            String name = hotcityInfoListBean.getName();
            cityListBean.setAreaCode(areaCode);
            cityListBean.setCityName(name);
            citys.add(cityListBean);
        }
        //城市列表
        cityList = hotCityBean.getCityDtos().getCityList();
        if (!isFirst) {
            cityAdapter = new BotiqueGridAdapter(DestinationActivity.this, citys);
            gvCityLabel.setAdapter(cityAdapter);
            ListViewUtils.fixGridViewHeight(gvCityLabel, 5);
            isFirst = true;
        } else {
            cityAdapter.setData(citys);
            ListViewUtils.fixGridViewHeight(gvCityLabel, 5);
            cityAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every call and reads the citys field, so clicks always
        // index the newest list.
        gvCityLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picker mode returns only the city name. Room-list mode also highlights the
                // tapped cell and passes the area code with popular_state.
                if (isSelected) {
                    String cityName = citys.get(position).getCityName();
                    Intent intent = new Intent();
                    intent.putExtra("city_name", cityName);
                    setResult(RESULT_OK, intent);
                    finish();
                    AppManager.getInstance().remove(DestinationActivity.this);
                } else {
                    String areaCode = citys.get(position).getAreaCode();
                    cityAdapter.setPostion(position);
                    cityAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(DestinationActivity.this, NearbyHouseActivity.class);
                    intent.putExtra("room_list_state","popular_state");
                    intent.putExtra("city_area_code", areaCode);
                    intent.putExtra("city_name", citys.get(position).getCityName());
                    startActivity(intent);
                }
            }
        });
        initCityList();
    }


    /**
     * Letter sections handed to CityListAdapter; preLetter and currentLetter carry the grouping
     * state between loop iterations.
     */
    private ArrayList<SortItem> letters = new ArrayList<SortItem>();
    private String preLetter = "";
    private String currentLetter = "";
    /**
     * Groups sorted cities by the first letter of their pinyin. For example, sorted pinyin
     * baoding, beijing, chengdu gives section B with nums 2 holding two cities, then section C
     * with nums 1.
     */
    private void initCityList() {
        //数据组合
        cityListData = new ArrayList<SortItem>();
        initCityListData();//把字模转换成拼音，然后存到一个集合中
        // Grouping only compares each city with the previous one, so cities with the same first
        // letter must be adjacent; sorting with PinyinComparator provides that.
        Collections.sort(cityListData, new PinyinComparator());//数据里的对象进行比较然后排序
        //数据进行重新的分类,进行分类的拼接
        SortItem sortItm = null;//当前的对象
        int nums = 1;//首字母相同的拼音的城市个数
        ArrayList<SortItem.CitysBean> names = null;
        for (SortItem sort : cityListData) {
            LogUtils.e(sort.getName() + "  排序后：   " + sort.getPinyin());
            // Uppercases the pinyin and keeps its first character, so "beijing" becomes "B".
            currentLetter = sort.getPinyin().toUpperCase().substring(0, 1);
            // Same letter as before, so the city joins the open names group and the count grows.
            if (preLetter.equals(currentLetter)) {
                nums++;
                SortItem.CitysBean citysBean = new SortItem.CitysBean();
                citysBean.setCityName(sort.getName());
                citysBean.setAreaCode(sort.getAreaCode());
                names.add(citysBean);
            } else {
                //如果首字母不同，获取新的首字母
                //数据为空时进行首次添加数据
                if (preLetter != null && (!TextUtils.isEmpty(preLetter))) {
                    sortItm = new SortItem();
                    sortItm.setNums(nums);
                    sortItm.setLetter(preLetter);
                    sortItm.setNames(names);
                    letters.add(sortItm);
                }
                // Starts a new group holding this city, with its count reset to 1.
                names = new ArrayList<SortItem.CitysBean>();
                SortItem.CitysBean citysBean = new SortItem.CitysBean();
                citysBean.setCityName(sort.getName());
                citysBean.setAreaCode(sort.getAreaCode());
                names.add(citysBean);
                nums = 1;
                preLetter = currentLetter;
            }
        }
        // The loop only emits a section when the letter changes, so the last open group is added
        // here.
        sortItm = new SortItem();
        sortItm.setNums(nums);
        sortItm.setLetter(preLetter);
        sortItm.setNames(names);
        letters.add(sortItm);
        for (SortItem sortItem : letters
             ) {
            LogUtils.e(sortItem.getLetter()+"    :nums    "+sortItem.getNums()+"   sort    :   "+sortItem.toString());
        }
        cityListAdapter = new CityListAdapter(this, letters);
        publicAllcityList.setAdapter(cityListAdapter);
        // In picker mode the selection returns the city name; otherwise it opens the room list in
        // popular_state with area code and name.
        cityListAdapter.setOnSlectCityListItemClickListener(new CityListAdapter.SelectCityListItemClick() {
            @Override
            public void selectItem(int position, List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> list) {
                if (isSelected) {
                    Intent intent = new Intent();
                    intent.putExtra("city_name", list.get(position).getCityName());
                    setResult(RESULT_OK, intent);
                    finish();
                    AppManager.getInstance().remove(DestinationActivity.this);
                } else {
                    String areaCode = list.get(position).getAreaCode();
                    String cityName = list.get(position).getCityName();
                    Intent intent = new Intent(DestinationActivity.this, NearbyHouseActivity.class);
                    intent.putExtra("room_list_state","popular_state");
                    intent.putExtra("city_area_code", areaCode);
                    intent.putExtra("city_name", cityName);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 组合数据，item的名称和对应的拼音的首字母
     */
    private void initCityListData() {
        // Builds one entry per city with its name, area code and pinyin from PinYinUtils. It
        // relies on cityList, which optionGridView assigns before calling initCityList.
        for (int i = 0; i < cityList.size(); i++) {
            SortItem sort = new SortItem();
            sort.setName(cityList.get(i).getCityName());
            sort.setPinyin(PinYinUtils.getPingYin(cityList.get(i).getCityName()));
            sort.setAreaCode(cityList.get(i).getAreaCode());
            cityListData.add(sort);
            LogUtils.e(cityListData.get(i).getName() + "  ----  pinyin   :   " + cityListData.get(i).getPinyin());
        }
    }


    /**
     * 输入改变时
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-empty change sends a suggestion request that uses the current text as both
        // keyword and city. Answers come back asynchronously in onGetSuggestionResult.
        if (s.length() > 0) {
            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(actDestination.getText().toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the search icon while there is text and search_again when the box is empty.
        // setBounds is needed because setCompoundDrawables draws with the drawable's own bounds.
        if (!TextUtils.isEmpty(s.toString())) {
            Drawable img_off = getResources().getDrawable(R.drawable.search);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            actDestination.setCompoundDrawables(img_off, null, null, null);
        } else {
            Drawable img_off = getResources().getDrawable(R.drawable.search_again);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            actDestination.setCompoundDrawables(img_off, null, null, null);
        }
    }

    /**
     * Requests page number page of place results, ten per page, using et as both the city and the
     * keyword.
     */
    private void citySearch(int page, String et) {
        PoiCitySearchOption cityOption = new PoiCitySearchOption();
        cityOption.city(et);
        cityOption.keyword(et);
        cityOption.pageCapacity(10);
        cityOption.pageNum(page);
        mPoiSearch.searchInCity(cityOption);
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or a null suggestion list is ignored, so the dropdown keeps its previous
        // data.
        if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
            suggest = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                // Skips entries without a key or a coordinate, because skipRoomList reads both
                // from every shown entry.
                if (info.key != null && info.pt != null) {
                    SuggestionInfo suggestInfo = new SuggestionInfo(info.key, info.pt);
                    suggest.add(suggestInfo);
                }
            }
            setSuggestPoiInfo(suggest);
        }
    }

    /**
     * False until the first suggestion result creates sugAdapter and attaches it to the search
     * box.
     */
    private boolean isBaidu = false;
    private void setSuggestPoiInfo(ArrayList<SuggestionInfo> suggest) {
        // The first result creates and attaches the adapter; later results only replace its data
        // and refresh it.
        if (!isBaidu) {
            isBaidu = true;
            sugAdapter = new SuggestPoiAdapter(this, suggest);
            actDestination.setAdapter(sugAdapter);
            actDestination.setThreshold(1);
            sugAdapter.notifyDataSetChanged();
        } else {
            sugAdapter.setData(suggest);
            sugAdapter.notifyDataSetChanged();
        }
        // Both listeners are registered again on every result, replacing the previous ones.
        sugAdapter.setOnItemClickListener(new SuggestPoiAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position, ArrayList<SuggestionInfo> data) {
                skipRoomList(data, position);
            }
        });
        sugAdapter.setOnCloseListener(new SuggestPoiAdapter.OnCloseListener() {
            @Override
            public void close() {
                actDestination.setCursorVisible(false);
                actDestination.dismissDropDown();
                SoftUtils.hideAutoSoft(DestinationActivity.this);
                SoftUtils.hideSoft(DestinationActivity.this, actDestination);
            }
        });
    }

    /**
     * 跳转房源列表
     *
     * @param data
     * @param position
     */
    private void skipRoomList(ArrayList<SuggestionInfo> data, int position) {
        // The coordinates are passed on as strings built with latitude + "", so 39.9 becomes
        // "39.9".
        double latitude = data.get(position).getPt().latitude;
        double longitude = data.get(position).getPt().longitude;
        LocationUtils.getLocality(this, latitude, longitude);
        // setText fires onTextChanged, which sends another suggestion request for the chosen key.
        actDestination.setText(data.get(position).getKey());
        // Picker mode returns the key and coordinates; otherwise the room list opens in
        // room_search_state with the same data.
        if (isSelected) {
            Intent intent = new Intent();
            intent.putExtra("roomTitle", data.get(position).getKey());
            intent.putExtra("latitude", latitude + "");
            intent.putExtra("longtitude", longitude + "");
            setResult(RESULT_OK, intent);
            finish();
            AppManager.getInstance().remove(this);
        } else {
            Intent intent = new Intent(this, NearbyHouseActivity.class);
            intent.putExtra("room_list_state","room_search_state");
            intent.putExtra("latitude", latitude + "");
            intent.putExtra("longtitude", longitude + "");
            intent.putExtra("roomTitle", data.get(position).getKey());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the suggestion search created in initView.
        mSuggestionSearch.destroy();
    }
}

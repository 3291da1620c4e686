/*
 * Shows one rental room's details. bindEvent reads the room id from the intent, shows a loading
 * dialog and asks the presenter for details. The success callback passes the bean through mHandler
 * to setData on the main thread, which fills the banner, price, layout facts, facilities, static
 * map, price calendar, landlord and review block, check-in rules, refund terms and a pager of
 * other rooms. A reverse geocode started in setData later sends the address to the banner adapter.
 * initView has to run before bindEvent, because it creates the GeoCoder, loads the string arrays
 * and calls createPresenter.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.FacilityAdapter;
import com.cyrorel.rent.adapter.GalleryAdapter;
import com.cyrorel.rent.adapter.LandlordAskAdapter;
import com.cyrorel.rent.adapter.LandlordServiceAdapter;
import com.cyrorel.rent.adapter.RoomBannerAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.RoomDetailsContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.RoomDetailBean;
import com.cyrorel.rent.service.presenter.RoomDetalsPresenter;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.ListViewUtils;
import com.cyrorel.rent.utils.LocationUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.ClipViewPager;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.ObservableScrollView;
import com.cyrorel.rent.widget.banner.BannerViewPager;
import com.cyrorel.rent.widget.calendar.CalendarCellDecorator;
import com.cyrorel.rent.widget.calendar.CalendarCellView;
import com.cyrorel.rent.widget.calendar.CalendarPickerView;
import com.cyrorel.rent.widget.calendar.DefaultDayViewAdapter;
import com.cyrorel.rent.widget.calendar.SampleDecorator;
import com.cyrorel.rent.widget.gallery.ScaleAlphaPageTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 房源详情
 */
public class RoomDetailActivity extends BaseActivity<RoomDetailsContract.Presenter>
        implements SampleDecorator.CallbackBySelected, ObservableScrollView.ScrollViewListener, OnGetGeoCoderResultListener {
    @Bind(R.id.banner_viewpager)
    BannerViewPager bannerViewpager;
    @Bind(R.id.tv_room_price)
    TextView tvRoomPrice;
    @Bind(R.id.tv_room_day)
    TextView tvRoomDay;
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_room_discount)
    TextView tvRoomDiscount;
    @Bind(R.id.tv_room_title)
    TextView tvRoomTitle;
    @Bind(R.id.tv_room_content)
    TextView tvRoomContent;
    @Bind(R.id.tv_first_popular_house_no_cash_pledge)
    TextView tvFirstPopularHouseNoCashPledge;
    @Bind(R.id.tv_first_popular_house_shot_on_location)
    TextView tvFirstPopularHouseShotOnLocation;
    @Bind(R.id.tv_first_popular_house_verification_true)
    TextView tvFirstPopularHouseVerificationTrue;
    @Bind(R.id.tv_first_popular_house_five_star)
    TextView tvFirstPopularHouseFiveStar;
    @Bind(R.id.tv_room_type)
    TextView tvRoomType;
    @Bind(R.id.tv_room_types)
    TextView tvRoomTypes;
    @Bind(R.id.tv_room_bed)
    TextView tvRoomBed;
    @Bind(R.id.tv_room_beds_display)
    TextView tvRoomBedsDisplay;
    @Bind(R.id.tv_room_person)
    TextView tvRoomPerson;
    @Bind(R.id.tv_room_person_add)
    TextView tvRoomPersonAdd;


    @Bind(R.id.gv_first_convenient_facility)
    GridView gvFirstConvenientFacility;
    @Bind(R.id.iv_fold_convenient)
    ImageView ivFoldConvenient;
    @Bind(R.id.calendar_view)
    CalendarPickerView calendarView;
    @Bind(R.id.gt_check_calendar)
    GradientTextView gtCheckCalendar;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.tv_landlord_title)
    TextView tvLandlordTitle;
    @Bind(R.id.gt_merchat)
    GradientTextView gtMerchat;
    @Bind(R.id.tv_check_landlord_details)
    TextView tvCheckLandlordDetails;
    @Bind(R.id.tv_landlord_content)
    TextView tvLandlordContent;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tv_evaluate_nums)
    TextView tvEvaluateNums;
    @Bind(R.id.iv_envaluate_icon)
    ImageView ivEnvaluateIcon;
    @Bind(R.id.tv_envaluate_name)
    TextView tvEnvaluateName;
    @Bind(R.id.tv_room_evaluate_date)
    TextView tvRoomEvaluateDate;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.rb_room_star)
    AppCompatRatingBar rbRoomStar;
    @Bind(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @Bind(R.id.tv_room_descriptions)
    TextView tvRoomDescriptions;
    @Bind(R.id.iv_descriptions_folder)
    ImageView ivDescriptionsFolder;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.tv_reception)
    TextView tvReception;
    @Bind(R.id.tv_check_in)
    TextView tvCheckIn;
    @Bind(R.id.tv_check_out)
    TextView tvCheckOut;
    @Bind(R.id.iv_check_folder)
    ImageView ivCheckFolder;
    @Bind(R.id.gv_landlord_service)
    GridView gvLandlordService;
    @Bind(R.id.gv_landlord_ask)
    GridView gvLandlordAsk;
    @Bind(R.id.tv_other_description)
    TextView tvOtherDescription;
    @Bind(R.id.ll_check_in_options)
    LinearLayout llCheckInOptions;
    @Bind(R.id.tv_refund_support_or_not)
    TextView tvRefundSupportOrNot;
    @Bind(R.id.tv_refund_countent)
    TextView tvRefundCountent;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_transmit)
    ImageView ivTransmit;
    @Bind(R.id.rl_room_detials_title)
    RelativeLayout rlRoomDetialsTitle;
    @Bind(R.id.btn_reserve)
    Button btnReserve;
    @Bind(R.id.rl_price_origin)
    RelativeLayout rlPriceOrigin;
    @Bind(R.id.ll_folder_facility)
    LinearLayout llFolderFacility;
    @Bind(R.id.rl_evaluate_visible)
    RelativeLayout rlEvaluateVisible;
    @Bind(R.id.ll_description_folder)
    LinearLayout llDescriptionFolder;
    @Bind(R.id.ll_landlord_service_folder)
    LinearLayout llLandlordServiceFolder;
    @Bind(R.id.view_pager_nearby)
    ClipViewPager viewPagerNearby;
    @Bind(R.id.vpLayout)
    RelativeLayout vpLayout;
    @Bind(R.id.ll_room_facility)
    LinearLayout llRoomFacility;
    @Bind(R.id.ll_room_recommend)
    LinearLayout llRoomRecommend;

    /**
     * Labels loaded from R.array.landlordAsk. checkInfo reads indexes 0 to 7, so the array needs
     * at least eight entries or an ArrayIndexOutOfBoundsException follows.
     */
    private String[] landlordAsk;
    /**
     * Rebuilt from scratch on every checkInfo call and handed to LandlordAskAdapter. It holds only
     * the labels whose prohibit field is non-null.
     */
    private ArrayList<String> landlordProhibit;
    private boolean toLogin;
    private String username;
    private RoomBannerAdapter bannerAdapter;
    /**
     * Labels loaded from R.array.house_lease_type. detailsSet maps lease type 1 to index 0 through
     * type 5 to index 4, so five entries are needed.
     */
    private String[] leaseTypes;
    /**
     * Room id read from the sriid extra; Bundle.getLong returns 0 when the key is missing. The
     * same id is used for the detail request, favourites, ordering, the evaluation page and the
     * calendar page.
     */
    private long sriId;
    private String roomTitle;
    int lineCount;
    private FacilityAdapter adapter;
    /**
     * Number of days the calendar should cover, derived in getData from the last priced date. It
     * stays 0 when there are no entries or the date fails to parse, and 0 makes the calendar fall
     * back to one month.
     */
    private int showDay;
    /**
     * Keyed by the server's date string. A value is true when that day's nums is above zero, so
     * nums 2 gives true and nums 0 gives false. Both maps go to SampleDecorator.
     */
    private HashMap<String, Boolean> roomDate;
    /**
     * Keyed by the same date strings as roomDate, holding each day's price for the decorator.
     */
    private HashMap<String, Double> roomPrice;
    /**
     * Written by expandal just before getTextLine adds its layout listener, which reads it later.
     */
    private boolean isCollapsed;
    private GeoCoder mSearch;
    private String bannerAddress;
    /**
     * Boxed so that null can mean the details have not arrived yet. setData fills both, and
     * mapSettings writes them again with the same values.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Landlord id passed to the landlord page. It stays 0 if the landlord info was null.
     */
    private long sliId;
    /**
     * False at start, so the check-in options begin hidden. setLandlordExpadal reads it to choose
     * their visibility.
     */
    private boolean isCheckFolder;
    /**
     * Expanded state of the room description. It is false at start, so the text begins collapsed.
     */
    private boolean isExpandal;
    /**
     * True while the facility grid shows the whole list rather than the first four.
     */
    private boolean facilityFolder = false;
    /**
     * Taken from the calendar_single extra, false by default, and passed to SampleDecorator.
     */
    private boolean isSingle = false;
    /**
     * Never reassigned in this class, so SampleDecorator always receives true for it.
     */
    private boolean isDisplayPrice = true;
    private List<RoomDetailBean.RoomDtosBean.RoomPictureListBean> bannerList;
    /**
     * Callback handed to RoomDetalsPresenter in initView. Success does not touch views directly.
     * It goes through handleData and mHandler, so setData runs on the main thread whatever thread
     * the presenter reports on.
     */
    private RoomDetailsContract.View mView = new RoomDetailsContract.View() {
        @Override
        public void getDetailsSuccess(RoomDetailBean roomDetailBean) {
            handleData(roomDetailBean);
        }

        @Override
        public void getDetailsFailure(String msg) {

        }

        // Messcode 001 shows collection_success and the enshrined icon; 002 shows
        // dissmiss_collection_success and the unenshrined icon. A null bean, a null code or any
        // other code leaves the icon as it is.
        @Override
        public void editCollectionSuccess(DismissBean dismissBean) {
            if (dismissBean != null) {
                String messcode = dismissBean.getMesscode();
                if (messcode != null) {
                    if (messcode.equals("001")) {
                        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.collection_success));
                        ivCollection.setImageResource(R.drawable.enshrined);
                    } else if (messcode.equals("002")) {
                        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.dissmiss_collection_success));
                        ivCollection.setImageResource(R.drawable.unenshrined);
                    }
                }
            }
        }

        // Closes the loading dialog that bindEvent and collection open before their presenter
        // requests.
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoadingDialog() {

        }
    };
    /**
     * The only what value mHandler acts on, and the one handleData always sets.
     */
    private static final int DETIALS_DATA = 1;
    /**
     * Created with the no-argument constructor while the activity is being constructed on the main
     * thread, so it is tied to the main Looper. Messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DETIALS_DATA:
                    RoomDetailBean roomDetailBean = (RoomDetailBean) msg.obj;
                    setData(roomDetailBean);
                    break;
            }
        }
    };

    /**
     * Message.obtain reuses a pooled message. The bean travels in obj and is cast back in
     * handleMessage.
     */
    private void handleData(RoomDetailBean roomDetailBean) {
        Message msg = Message.obtain();
        msg.what = DETIALS_DATA;
        msg.obj = roomDetailBean;
        mHandler.sendMessage(msg);
    }

    /**
     * Only messcode 001 fills the page. Any other code shows the server message as a toast and
     * leaves every section as laid out. The reverse geocode is requested before bannerSet creates
     * the adapter, so onGetReverseGeoCodeResult has to handle a null bannerAdapter.
     */
    private void setData(RoomDetailBean roomDetailBean) {
        if (roomDetailBean.getMesscode().equals("001")) {
            if (roomDetailBean.getRoomDtos().getRoomPictureList() != null) {
                bannerList = roomDetailBean.getRoomDtos().getRoomPictureList();
            }
            latitude = roomDetailBean.getRoomDtos().getRoomInfo().getLatitude();
            longitude = roomDetailBean.getRoomDtos().getRoomInfo().getLongitude();
            /*反地理编译*/
            LatLng ptCenter = new LatLng(latitude, longitude);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ptCenter));
            bannerSet(roomDetailBean.getRoomDtos().getRoomPictureList(), roomDetailBean.getRoomDtos().getRoomInfo().getLatitude(), roomDetailBean.getRoomDtos().getRoomInfo().getLongitude());
            detailsSet(roomDetailBean.getRoomDtos().getRoomInfo());
            supportingFacilities(roomDetailBean.getRoomDtos().getRoomSupportingFacilitiesList());
            mapSettings(roomDetailBean.getRoomDtos().getRoomInfo().getLatitude(), roomDetailBean.getRoomDtos().getRoomInfo().getLongitude());
            getData(roomDetailBean.getRoomDtos().getRoomPriceCalendarListDto());
            landlordInfo(roomDetailBean.getRoomDtos().getLandlordInfo(), roomDetailBean.getRoomDtos().getUser());
            checkInfo(roomDetailBean.getRoomDtos().getRoomInfo(), roomDetailBean.getRoomDtos().getLandlordService(), roomDetailBean.getRoomDtos().getLandlordProhibitDto());
            refundInfo(roomDetailBean.getRoomDtos());
            setGalleryInflection(roomDetailBean.getRoomDtos().getRoomInfoDtoList());
        } else {
            ToastUtils.showShort(roomDetailBean.getMessage());
        }

    }

    /**
     * Sets up the pager of other rooms as a gallery. With clipping off, neighbouring pages draw in
     * the space beside the current one. The pager is narrowed to the screen width minus 15 dp, and
     * vpLayout is switched to a software layer. A null list hides the whole recommendation
     * section.
     */
    private void setGalleryInflection(List<RoomDetailBean.RoomDtosBean.RoomInfoBean> roomInfoDtoList) {
        viewPagerNearby.setClipChildren(false);
        vpLayout.setClickable(false);
        vpLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (roomInfoDtoList != null) {
            llRoomRecommend.setVisibility(View.VISIBLE);
            ScaleAlphaPageTransformer alphaPageTransformer = new ScaleAlphaPageTransformer();
            alphaPageTransformer.setType(true, true);
            ViewGroup.LayoutParams layoutParams = viewPagerNearby.getLayoutParams();
            layoutParams.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 15);
            viewPagerNearby.setLayoutParams(layoutParams);
            GalleryAdapter galleryAdapter = new GalleryAdapter(this, roomInfoDtoList);
            viewPagerNearby.setAdapter(galleryAdapter);
            viewPagerNearby.setPageTransformer(true, alphaPageTransformer);
            // Keeping three pages on each side attached lets the side pages stay drawn while the
            // middle one is current.
            viewPagerNearby.setOffscreenPageLimit(3);
            viewPagerNearby.setPageMargin(20);
            viewPagerNearby.setCurrentItem(0);
            viewPagerNearby.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Redrawing the container on each scroll step repaints the side pages that
                    // draw outside the pager's own bounds. The null check covers a scroll that
                    // arrives after the fields were cleared.
                    if (vpLayout != null)
                        vpLayout.invalidate();
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            vpLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The touch is first reported as a click on vpLayout and then passed to the
                    // pager. Returning the pager's result means the container consumes the event
                    // only when the pager does, so swipes on the exposed edges still move it.
                    v.performClick();
                    return viewPagerNearby.dispatchTouchEvent(event);
                }
            });
            galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(View v, int position, long sriId) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("sriid", sriId);
                    skipAct(RoomDetailActivity.class, bundle);
                }
            });
        } else {
            llRoomRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * whetherOvernight 1 puts ciri in the check-out line and any other value puts dangri. Each
     * non-null field of the prohibit bean adds the label at its own index, whatever the field's
     * value. For example, non-null pet and cook fields give [landlordAsk[1], landlordAsk[4]].
     */
    private void checkInfo(RoomDetailBean.RoomDtosBean.RoomInfoBean roomInfo, List<RoomDetailBean.RoomDtosBean.LandlordServiceBean> landlordService, RoomDetailBean.RoomDtosBean.LandlordProhibitDtoBean landlordProhibitDto) {
        int whetherOvernight = roomInfo.getWhetherOvernight();
        String tips = null;
        String ciri = "次日";
        String dangri = "当日";
        if (whetherOvernight == 1) {
            tips = ciri;
        } else {
            tips = dangri;
        }
        tvReception.setText(roomInfo.getReceptionTime());
        tvCheckIn.setText("入住当日" + roomInfo.getCheckTime() + "以后");
        tvCheckOut.setText("退房" + tips + roomInfo.getCheckOutTime() + "以前");
        // A null service list leaves the grid without an adapter, and its height is adjusted only
        // when the list exists.
        if (landlordService != null) {
            LandlordServiceAdapter lanlordAdapter = new LandlordServiceAdapter(this, landlordService);
            gvLandlordService.setAdapter(lanlordAdapter);
            ListViewUtils.fixGridViewHeight(gvLandlordService, 3);
        }
        landlordProhibit = new ArrayList<>();
        if (landlordProhibitDto.getReceptionSex() != null) {
            landlordProhibit.add(landlordAsk[0]);
        }
        if (landlordProhibitDto.getWhetherPet() != null) {
            landlordProhibit.add(landlordAsk[1]);
        }
        if (landlordProhibitDto.getWhetherSomking() != null) {
            landlordProhibit.add(landlordAsk[2]);
        }
        if (landlordProhibitDto.getWhetherParty() != null) {
            landlordProhibit.add(landlordAsk[3]);
        }
        if (landlordProhibitDto.getWhetherCook() != null) {
            landlordProhibit.add(landlordAsk[4]);
        }
        if (landlordProhibitDto.getReceptionAgeZero() != null) {
            landlordProhibit.add(landlordAsk[5]);
        }
        if (landlordProhibitDto.getReceptionAgeSix() != null) {
            landlordProhibit.add(landlordAsk[6]);
        }
        if (landlordProhibitDto.getReceptionAgeGuests() != null) {
            landlordProhibit.add(landlordAsk[7]);
        }
        tvOtherDescription.setText(roomInfo.getOtherTips());
        LandlordAskAdapter landlordAskAdapter = new LandlordAskAdapter(this, landlordProhibit);
        gvLandlordAsk.setAdapter(landlordAskAdapter);
        // The rules grid is resized after its adapter is set, here with 2 as the ListViewUtils
        // argument, against 3 for the service grid.
        ListViewUtils.fixGridViewHeight(gvLandlordAsk, 2);
        //设置房东入住说明的展开收起
        setLandlordExpadal();
    }

    /**
     * 房东服务和店主入住说明的展开与收起
     */
    private void setLandlordExpadal() {
        // Applies the current fold state, then installs a click listener that flips the flag and
        // the arrow icon and calls this method again. setOnClickListener replaces the earlier
        // listener, so each pass leaves one listener on the header.
        if (!isCheckFolder) {
            llCheckInOptions.setVisibility(View.GONE);
        } else {
            llCheckInOptions.setVisibility(View.VISIBLE);
        }
        llLandlordServiceFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCheckFolder) {
                    isCheckFolder = true;
                    ivCheckFolder.setImageResource(R.drawable.shrink_details);
                } else {
                    isCheckFolder = false;
                    ivCheckFolder.setImageResource(R.drawable.unfold_detials);
                }
                setLandlordExpadal();
            }
        });
    }

    /**
     * Refund flag 0 puts 不 before refund_protocol and shows the no-refund text. Flag 1 shows the
     * protocol and builds the terms from refunded1, the refund agreement, the check-in time and
     * refunded2. Any other value leaves both texts untouched.
     */
    private void refundInfo(RoomDetailBean.RoomDtosBean roomDtos) {
        int whertherRefund = roomDtos.getRoomInfo().getWhertherRefund();
        if (whertherRefund == 0) {
            tvRefundSupportOrNot.setText("不" + UIUtils.getStringResource(this, R.string.refund_protocol));
            tvRefundCountent.setText(UIUtils.getStringResource(this, R.string.refund_protocol_not_refund));
        } else if (whertherRefund == 1) {
            tvRefundSupportOrNot.setText(UIUtils.getStringResource(this, R.string.refund_protocol));
            tvRefundCountent.setText(UIUtils.getStringResource(this, R.string.refund_protocol_refunded1) + roomDtos.getRefundAgreement() + roomDtos.getRoomInfo().getCheckTime() + UIUtils.getStringResource(this, R.string.refund_protocol_refunded2));
        }
    }

    private void landlordInfo(RoomDetailBean.RoomDtosBean.LandlordInfoBean landlordInfo, RoomDetailBean.RoomDtosBean.UserBean user) {
        // The avatar is loaded as a circle with Glide, showing user_icon_normal until it arrives.
        // Type 2 gets the merchant label and anything else the space-padded personal label. A null
        // introduction keeps the layout's text.
        if (landlordInfo != null) {
            Glide.with(this).
                    load(landlordInfo.getPortraitSrc()).
                    bitmapTransform(new CropCircleTransformation(this)).
                    placeholder(R.drawable.user_icon_normal).
                    into(ivUserIcon);
            tvLandlordTitle.setText(landlordInfo.getNickname());
            if (landlordInfo.getType() == 2) {
                gtMerchat.setText("商户经营");
            } else {
                gtMerchat.setText("    个人    ");
            }
            if (landlordInfo.getIntroduction() != null) {
                tvLandlordContent.setText(landlordInfo.getIntroduction());
            }
            sliId = landlordInfo.getSliId();

        }
        // The review block is filled from the user bean only when that bean exists and its
        // evaluateCount is above zero; otherwise rlEvaluateVisible is hidden. For example, a count
        // of 12 shows 12 followed by the evaluate_nums string.
        if (user != null) {
            int evaluateCount = user.getEvaluateCount();
            if (evaluateCount > 0) {
                tvEvaluateNums.setText(evaluateCount + UIUtils.getStringResource(this, R.string.evaluate_nums));
                Glide.with(this).
                        load(user.getHeadPortrait()).
                        bitmapTransform(new CropCircleTransformation(this)).
                        placeholder(R.drawable.user_icon_normal).
                        into(ivEnvaluateIcon);
                tvEnvaluateName.setText(user.getNickname());
                tvRoomEvaluateDate.setText(user.getCreateTime());
                rbRoomStar.setRating(user.getScore());
                tvEvaluateContent.setText(user.getContent());
            } else {
                rlEvaluateVisible.setVisibility(View.GONE);
            }
        } else {
            rlEvaluateVisible.setVisibility(View.GONE);
        }

    }

    /**
     * Draws the room on the embedded map as a static preview. mapController turns the gestures
     * off, traffic is overlaid, a marker is added at the room, and the map status is set to zoom
     * 15. The second setMapStatus carries both the target and the zoom, so that is the call that
     * centres the map on the room.
     */
    private void mapSettings(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // 不显示缩放控件，需要时把它打开
        mapview.showZoomControls(false);
        mapview.showScaleControl(false);
        BaiduMap map = mapview.getMap();
        mapController(map);
        map.setMyLocationEnabled(true);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        map.setTrafficEnabled(true);//开启交通图


        LatLng latLng = new LatLng(latitude, longitude);
        // 设置地图缩放级别
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build()));
        //绘制点
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.geography_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmap).zIndex(15).draggable(false);
        //在地图上添加Marker，并显示
        map.addOverlay(overlayOptions);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(15)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        map.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 以动画方式刷新地图状态，并关闭所有手势操作
     */
    public void mapController(BaiduMap map) {
        // 创建MapStatus对象
        MapStatus ms = new MapStatus.Builder().build();
        // 更新地图状态, 如果动画时间大于0, 则地图显示状态的变化是带有过渡动画效果的，否则没有过渡的动画效果
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        // Animates toward an empty MapStatus over 1000 ms.
        map.animateMapStatus(u, 1000);
        mapview.postDelayed(new Runnable() {
            public void run() {
                mapview.getScaleControlViewWidth();
                mapview.getScaleControlViewHeight();
            }
        }, 0);
        // 关闭所有手势操作
        map.getUiSettings().setAllGesturesEnabled(false);

    }


    /**
     * Centres the map on the given point through the location layer. The layer is enabled, given
     * the point as location data with a custom marker style, and a marker overlay is added. The
     * layer is switched off again at the end. The street and locality lookups are only logged.
     */
    public void mapLocation(double latitude, double longitude) {
        String street = LocationUtils.getStreet(this, latitude, longitude);
        LogUtils.e(street + "           ===========+++++++++++++++++++++" + LocationUtils.getLocality(this, latitude, longitude));
        BaiduMap mBaiduMap = mapview.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(10)    //定位精度，默认值为0.0f
               //方向信息，顺时针方向角度，范围从0到360度，西方向90度、南方向180度、东方向270度，默认值为0.0f
                .direction(100).latitude(latitude)
                .longitude(longitude).build();
        //设置定位数据
        mBaiduMap.setMyLocationData(locData);
        //绘制点
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.geography_location);
        //定位图层自定义样式参数
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmap);
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.setMapStatus(status);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions overlayOptions = new MarkerOptions().position(ll).icon(bitmap).zIndex(15).draggable(false);
        //设置自定义定位图层配置
        mBaiduMap.setMyLocationConfiguration(config);
        //在地图上添加Marke
        mBaiduMap.addOverlay(overlayOptions);
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);


    }

    /**
     * Up to four facilities are shown in full with the fold arrow hidden; more than four start
     * with a copy of the first four and the arrow shown. Tapping the row swaps the adapter's data
     * between the full list and a fresh four-item copy, resizes the grid and flips the arrow. With
     * seven facilities the grid goes 4, 7, 4. A null list hides the section.
     */
    private void supportingFacilities(final List<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean> roomSupportingFacilitiesList) {

        if (roomSupportingFacilitiesList != null) {
            llRoomFacility.setVisibility(View.VISIBLE);
            if (roomSupportingFacilitiesList.size() <= 4) {
                ivFoldConvenient.setVisibility(View.GONE);
                adapter = new FacilityAdapter(this, roomSupportingFacilitiesList);
                ListViewUtils.fixGridViewHeight(gvFirstConvenientFacility, 4);
                gvFirstConvenientFacility.setAdapter(adapter);
            } else {
                ivFoldConvenient.setVisibility(View.VISIBLE);
                initFacilistyType(roomSupportingFacilitiesList);
                adapter = new FacilityAdapter(this, facilityLists);
                ListViewUtils.fixGridViewHeight(gvFirstConvenientFacility, 4);
                gvFirstConvenientFacility.setAdapter(adapter);
            }

            llFolderFacility.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!facilityFolder) {
                        adapter.addNewData(roomSupportingFacilitiesList);
                        ListViewUtils.fixGridViewHeight(gvFirstConvenientFacility, 4);
                        adapter.notifyDataSetChanged();
                        ivFoldConvenient.setImageResource(R.drawable.shrink_details);
                        facilityFolder = true;
                    } else {
                        initFacilistyType(roomSupportingFacilitiesList);
                        adapter.addNewData(facilityLists);
                        ListViewUtils.fixGridViewHeight(gvFirstConvenientFacility, 4);
                        adapter.notifyDataSetChanged();
                        ivFoldConvenient.setImageResource(R.drawable.unfold_detials);
                        facilityFolder = false;
                    }
                }
            });
        } else {
            llRoomFacility.setVisibility(View.GONE);
        }

    }

    /**
     * Collapsed facility data. It is null until initFacilistyType first builds it and is replaced
     * on each later call.
     */
    private ArrayList<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean> facilityLists;

    /**
     * Rebuilds facilityLists from new beans that copy only the name and src of the first four
     * entries, so the collapsed list shares no bean objects with the full one.
     */
    private void initFacilistyType(List<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean> roomSupportingFacilitiesList) {
        facilityLists = new ArrayList<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean>();
        for (int i = 0; i < roomSupportingFacilitiesList.size(); i++) {
            if (i < 4) {
                RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean roomSupportingFacilitiesListBean = roomSupportingFacilitiesList.get(i);
                facilityLists.add(new RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean(roomSupportingFacilitiesListBean.getName(), roomSupportingFacilitiesListBean.getSrc()));
            }
        }
    }

    /**
     * The MapView and the GeoCoder are released here, before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * Resume, like pause and destroy, is passed on to the MapView so it follows the activity's
     * lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    private void detailsSet(RoomDetailBean.RoomDtosBean.RoomInfoBean roomInfo) {
        if (roomInfo != null) {
            // Price type 1 shows the discount and an original price computed as price / (discount
            // / 10.0). A price of 80 at discount 8 gives 80 / 0.8 = 100. A discount of 0 makes the
            // divisor 0.0, so the double result is infinite. Any other price type hides both the
            // original-price row and the discount tag.
            if (roomInfo.getPriceType() != 1) {
                rlPriceOrigin.setVisibility(View.GONE);
                tvRoomDiscount.setVisibility(View.GONE);
            } else {
                tvRoomDiscount.setText("特价" + roomInfo.getDiscount() + "折");
                double originalPrice = roomInfo.getPrice() / (roomInfo.getDiscount() / 10.0);
                String number = Utils.doubleToString(originalPrice);
                tvOriginalPrice.setText(UIUtils.getStringResource(this, R.string.original_price) + number);
            }

            roomTitle = roomInfo.getRoomTitle();
            tvRoomPrice.setText("¥" + roomInfo.getPrice());
            tvRoomTitle.setText(roomTitle);
            if (roomInfo.getRoomDescribe() != null) {
                if (!TextUtils.isEmpty(roomInfo.getRoomDescribe()))
                    tvRoomContent.setText(roomInfo.getRoomDescribe());
            }
            // Check flag 0 hides the on-location and verified tags, 1 shows them, and other values
            // keep the layout's visibility.
            int whetherCheckTrue = roomInfo.getWhetherCheckTrue();
            if (whetherCheckTrue == 0) {
                tvFirstPopularHouseShotOnLocation.setVisibility(View.GONE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.GONE);
            } else if (whetherCheckTrue == 1) {
                tvFirstPopularHouseShotOnLocation.setVisibility(View.VISIBLE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.VISIBLE);
            }
            // The five-star tag appears only for a score of 5 or more.
            if (roomInfo.getScore() >= 5) {
                tvFirstPopularHouseFiveStar.setVisibility(View.VISIBLE);
            } else {
                tvFirstPopularHouseFiveStar.setVisibility(View.GONE);
            }
            // Lease types 1 to 5 pick leaseTypes[type - 1]. Any other value leaves tvRoomType as
            // laid out.
            int leaseType = roomInfo.getLeaseType();
            if (leaseType == 1) {
                tvRoomType.setText(leaseTypes[0]);
            } else if (leaseType == 2) {
                tvRoomType.setText(leaseTypes[1]);
            } else if (leaseType == 3) {
                tvRoomType.setText(leaseTypes[2]);
            } else if (leaseType == 4) {
                tvRoomType.setText(leaseTypes[3]);
            } else if (leaseType == 5) {
                tvRoomType.setText(leaseTypes[4]);
            }
            int bedroomNumber = roomInfo.getBedroomNumber();
            int livingRoomNumber = roomInfo.getLivingRoomNumber();
            int toiletNumber = roomInfo.getToiletNumber();
            // Each non-zero count is written with its unit and zero counts are dropped, so 2, 1, 1
            // gives 2室1厅1卫 and 2, 0, 1 gives 2室1卫. All three zero hides the view as INVISIBLE,
            // which keeps its space in the layout.
            if (bedroomNumber != 0 && livingRoomNumber != 0 && toiletNumber != 0) {
                tvRoomTypes.setText(bedroomNumber + "室" + livingRoomNumber + "厅" + toiletNumber + "卫");
            } else if (bedroomNumber == 0 && livingRoomNumber != 0 && toiletNumber != 0) {
                tvRoomTypes.setText(livingRoomNumber + "厅" + toiletNumber + "卫");
            } else if (bedroomNumber != 0 && livingRoomNumber == 0 && toiletNumber != 0) {
                tvRoomTypes.setText(bedroomNumber + "室" + toiletNumber + "卫");
            } else if (bedroomNumber != 0 && livingRoomNumber != 0 && toiletNumber == 0) {
                tvRoomTypes.setText(bedroomNumber + "室" + "" + livingRoomNumber + "厅");
            } else if (bedroomNumber != 0 && livingRoomNumber == 0 && toiletNumber == 0) {
                tvRoomTypes.setText(bedroomNumber + "室");
            } else if (bedroomNumber == 0 && livingRoomNumber != 0 && toiletNumber == 0) {
                tvRoomTypes.setText(livingRoomNumber + "厅");
            } else if (bedroomNumber == 0 && livingRoomNumber == 0 && toiletNumber != 0) {
                tvRoomTypes.setText(toiletNumber + "卫");
            } else if (bedroomNumber == 0 && livingRoomNumber == 0 && toiletNumber == 0) {
                tvRoomTypes.setVisibility(View.INVISIBLE);
            }
            tvRoomBed.setText("床数");
            // The bed and guest counts are joined into literal phrases. Add-bed flag 0 selects
            // not_support_add_person and any other value selects support_add_person.
            tvRoomBedsDisplay.setText(roomInfo.getBadNums() + "张");
            tvRoomPerson.setText("宜住" + roomInfo.getCheckNumber() + "人");
            if (roomInfo.getWhetherAddBed() == 0) {
                tvRoomPersonAdd.setText(UIUtils.getStringResource(this, R.string.not_support_add_person));
            } else {
                tvRoomPersonAdd.setText(UIUtils.getStringResource(this, R.string.support_add_person));
            }
            //房型描述的展开与收起
            descriptionExpandal(roomInfo.getPersonalityDescribe(), roomInfo.getInsideDiscribe());
        }

    }

    /**
     * Both descriptions are joined into one text under two headings, and Java string concatenation
     * writes a null description as the word null. The header listener flips isExpandal and the
     * arrow, then calls expandal to reapply the state.
     */
    private void descriptionExpandal(String personalityDescribe, String insideDiscribe) {
        tvRoomDescriptions.setText("个性描述" + "\n" + personalityDescribe + "\n内部描述\n" + insideDiscribe);
        expandal();
        llDescriptionFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExpandal) {
                    isExpandal = true;
                    ivDescriptionsFolder.setImageResource(R.drawable.shrink_details);
                } else {
                    isExpandal = false;
                    ivDescriptionsFolder.setImageResource(R.drawable.unfold_detials);
                }
                expandal();

            }

        });
    }

    /**
     * The collapsed state ends the text with an ellipsis. The expanded state removes it and sets
     * the height to wrap content. Either way getTextLine then sets the line count after the next
     * layout, because the count must be measured with the new settings.
     */
    private void expandal() {
        if (!isExpandal) {
            tvRoomDescriptions.setEllipsize(TextUtils.TruncateAt.END);
            isCollapsed = true;
            getTextLine();
        } else {
            isCollapsed = false;
            tvRoomDescriptions.setEllipsize(null);
            ViewGroup.LayoutParams layoutParams = tvRoomDescriptions.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            tvRoomDescriptions.setLayoutParams(layoutParams);
            getTextLine();

        }

    }

    /**
     * The line count is only valid after layout, so it is read in a one-shot global layout
     * callback. When collapsed, 3 or more lines become 3, 1 or 2 keep their count, and 0 changes
     * nothing. isCollapsed is read when the callback fires, not when it is added.
     */
    private void getTextLine() {
        ViewTreeObserver vto = tvRoomDescriptions.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lineCount = tvRoomDescriptions.getLineCount();
                if (isCollapsed) {
                    if (lineCount >= 3) {
                        tvRoomDescriptions.setLines(3);
                    } else if (lineCount <= 3 && lineCount > 0) {
                        tvRoomDescriptions.setLines(lineCount);
                    }
                    // Removing the listener inside the callback makes it run once, so the layout
                    // that setLines triggers does not call it again.
                    tvRoomDescriptions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // In the expanded state, setting the measured count makes the view as tall as
                    // all its text.
                    tvRoomDescriptions.setLines(lineCount);
                    tvRoomDescriptions.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });

    }

    /**
     * No adapter is created for a null or empty picture list, and then the geocoded address is not
     * shown anywhere. The adapter also receives the coordinates and the shared GeoCoder.
     */
    private void bannerSet(List<RoomDetailBean.RoomDtosBean.RoomPictureListBean> roomPictureList, double latitude, double longitude) {
        if (roomPictureList != null && roomPictureList.size() > 0) {
            bannerAdapter = new RoomBannerAdapter(bannerViewpager, this, roomPictureList, latitude, longitude, mSearch);
            bannerViewpager.setAdapter(bannerAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_detail;
    }

    /**
     * Reads the room id, shows a loading dialog that a touch outside cannot cancel, and requests
     * the details. A missing extra sends id 0.
     */
    @Override
    protected void bindEvent() {
        initBaidu();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                sriId = extras.getLong("sriid");
            }
        }
        showLoadingDialog();
        loading.setOnCanceledOnTouchOutsie(false);
        presenter.getDetails(sriId);
    }

    /**
     * Called from both initView and bindEvent. The null check keeps a single GeoCoder, and setting
     * this activity as its listener again only repeats the same registration.
     */
    private void initBaidu() {
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
        }
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * toLogin is true when no user name is stored, that is, when the user is NOT logged in.
     */
    @Override
    protected void initView() {
        initBaidu();
        username = GlobalApplication.spUtils.getString("user_name");
        if (TextUtils.isEmpty(username)) {
            toLogin = true;
        } else {
            toLogin = false;
        }
        landlordAsk = UIUtils.getArrayResource(this, R.array.landlordAsk);
        //初始化ApiService
        initApiService();
        leaseTypes = UIUtils.getArrayResource(this, R.array.house_lease_type);
        Intent intent = getIntent();
        if (intent != null) {
            isSingle = intent.getBooleanExtra("calendar_single", false);
        }
        // The title bar starts as fully transparent white (alpha 0), and onScrollChanged raises
        // the alpha as the banner scrolls away.
        rlRoomDetialsTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        // A one-month, display-only calendar is shown until getData replaces it with the priced
        // one.
        initCalendar();
        initAlpha();
        // bindEvent calls presenter.getDetails, so it depends on this call having been made first.
        createPresenter(new RoomDetalsPresenter(mView, this));
    }

    /**
     * Banner height in pixels. It is 0 until the first layout, and onScrollChanged divides by it.
     */
    private int alphaHeight;

    private void initAlpha() {
        ViewTreeObserver observer = bannerViewpager.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so that it runs once. The scroll listener is
                // attached only after alphaHeight holds the measured height, so no scroll event
                // divides by the initial 0.
                bannerViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                alphaHeight = bannerViewpager.getHeight();
                scrollView.setOnScrollViewListener(RoomDetailActivity.this);
            }
        });
    }

    /**
     * A null list leaves the calendar from initCalendar in place. Otherwise each entry fills
     * roomDate and roomPrice, the last entry's yyyy-MM-dd date sets showDay, and the selectable
     * window ends showDay + 1 days from now: showDay 10 gives today plus 11 days, and showDay 0
     * gives one month ahead. The decorator is attached before the calendar is initialised again.
     */
    private void getData(List<RoomDetailBean.RoomDtosBean.RoomPriceCalendarListDtoBean> roomPriceCalendarListDto) {
        if (roomPriceCalendarListDto != null) {
            roomDate = new HashMap<>();
            roomPrice = new HashMap<>();
            Calendar.getInstance();
            if (roomPriceCalendarListDto != null && roomPriceCalendarListDto.size() != 0) {
                for (int i = 0; i < roomPriceCalendarListDto.size(); i++) {
                    roomDate.put(roomPriceCalendarListDto.get(i).getTime(), roomPriceCalendarListDto.get(i).getNums()>0);
                    LogUtils.e(roomPriceCalendarListDto.get(i).getTime() + " ______@@@@@_______________   " + roomPriceCalendarListDto.get(i).getNums());
                    roomPrice.put(roomPriceCalendarListDto.get(i).getTime(), roomPriceCalendarListDto.get(i).getPrice());
                    LogUtils.e(roomPriceCalendarListDto.get(i).getTime() + " ________^^^^^^^^_____________   " + roomPriceCalendarListDto.get(i).getPrice());

                }
                // The last element is taken as the last day, so the list is expected in date
                // order. A date that fails to parse leaves showDay as it was.
                String lastDay = roomPriceCalendarListDto.get(roomPriceCalendarListDto.size() - 1).getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date lastDate = sdf.parse(lastDay);
                    showDay = Utils.getDateDeffence(new Date().toString(), lastDate.toString()) + 1;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Calendar enableNextYear;
            if (showDay != 0) {
                enableNextYear = Calendar.getInstance();
                enableNextYear.add(Calendar.DATE, showDay + 1);
            } else {
                enableNextYear = Calendar.getInstance();
                enableNextYear.add(Calendar.MONTH, 1);
            }
            Calendar lastyear = Calendar.getInstance();
            lastyear.add(Calendar.MONTH, -1);
            calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{
                    new SampleDecorator(this, isSingle, isDisplayPrice, roomDate, roomPrice, calendarView, "")
            }));
            if (isSingle) {
                showSinglePriceCalendar(enableNextYear);
            } else {
                showSinglePriceCalendar(enableNextYear);
            }
        }
    }

    private void initCalendar() {
        Calendar enableNextYear = Calendar.getInstance();
        enableNextYear.add(Calendar.MONTH, 1);
        showSinglePriceCalendar(enableNextYear);
    }

    /**
     * Range mode over the given window, with today and tomorrow preselected.
     */
    private void showRangePriceCalendar(Calendar enableNextYear) {
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        final Calendar today = Calendar.getInstance();
        ArrayList<Date> dates = new ArrayList<>();
        today.add(Calendar.DATE, 0);
        dates.add(today.getTime());
        today.add(Calendar.DATE, 1);//一天后
        dates.add(today.getTime());
        calendarView.init(new java.util.Date(), enableNextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(dates);
    }

    /**
     * Single-date mode from now to the end date, with today selected and displayOnly applied.
     */
    private void showSinglePriceCalendar(Calendar enableNextYear) {
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        calendarView.init(new java.util.Date(), enableNextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new java.util.Date()).displayOnly();
    }

    @Override
    public void callbackBySelectedAct() {

    }

    /**
     * Clears both selection flags on the rejected cell and refreshes its drawable state so it
     * draws as unselected again.
     */
    @Override
    public void callBackBySelectError(CalendarCellView cellView) {
        cellView.setInSelected(false);
        cellView.setOutSelected(false);
        cellView.refreshDrawableState();
    }

    @OnClick({R.id.iv_back, R.id.gt_check_calendar, R.id.btn_reserve, R.id.ll_map, R.id.tv_check_landlord_details, R.id.tv_check_evaluate_details, R.id.iv_collection, R.id.iv_transmit})
    public void click(View view) {
        // Each case matches an id that the binder gave a listener. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // After finish, the activity is also removed from AppManager's list.
                AppManager.getInstance().remove(this);
                break;
            case R.id.gt_check_calendar:
                // Opens CalendarActivity for this room with calendar_single false and both display
                // flags true. The room id goes under the key sriRid, not sriid.
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("calendar_single", false);
                intent.putExtra("calendar_price_display", true);
                intent.putExtra("canlendar_display", true);
                intent.putExtra("sriRid", sriId);
                startActivity(intent);
                break;
            case R.id.btn_reserve:
                selectSkip();
                break;
            case R.id.ll_map:
                // Before the details have loaded, or after they failed to, there is no place to show.
                if (latitude == null || longitude == null) {
                    break;
                }
                Bundle mapBundle = new Bundle();
                mapBundle.putDouble("latitude", latitude);
                mapBundle.putDouble("longtitude", longitude);
                skipAct(MapActivity.class, mapBundle);
                break;
            case R.id.tv_check_landlord_details:
                Bundle bundle = new Bundle();
                bundle.putLong("sliId", sliId);
                skipAct(LandLordIntroduceActivity.class, bundle);
                break;
            case R.id.tv_check_evaluate_details:
                Bundle bundleEvaluate = new Bundle();
                bundleEvaluate.putLong("sriRid", sriId);
                skipAct(RoomEvaluateActivity.class, bundleEvaluate);
                break;
            case R.id.iv_collection:
                collection();
                break;
            case R.id.iv_transmit:
                transmitShare();
                break;
        }
    }

    String shareUrlString = "http://www.rental-app.example/mobile/landingPage.html";

    /**
     * Fills ShareSDK's one-key share dialog with the room title, the text and image from string
     * resources, and the same landing address for every link field. Before the details load,
     * roomTitle is still null.
     */
    private void transmitShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(roomTitle);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrlString);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(UIUtils.getStringResource(mContext, R.string.share_detials));
        oks.setImageUrl(UIUtils.getStringResource(mContext, R.string.share_image_url));
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(shareUrlString);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("示例民宿");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareUrlString);
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * When toLogin is true (no stored user name), this goes to login. Otherwise the server toggles
     * the favourite and editCollectionSuccess updates the icon. The name is read on every press,
     * so a login made from here is seen on coming back.
     */
    private void collection() {
        username = GlobalApplication.spUtils.getString("user_name");
        toLogin = TextUtils.isEmpty(username);
        if (toLogin) {
            skipAct(LoginActivity.class);
        } else {
            showLoadingDialog();
            presenter.editCollection(username, sriId);
        }
    }

    /*未登录时跳转登录页，已登录时进入下单页*/
    private void selectSkip() {

        // The name is read fresh on every press, so a login made after opening the page is seen
        // here.
        String userName = GlobalApplication.spUtils.getString("user_name");
        if (userName == null || TextUtils.isEmpty(userName)) {
            skipAct(LoginActivity.class);
        } else {
            // The order page receives is_order set to true and the room id under room_id.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_order", true);
            bundle.putLong("room_id", sriId);
            skipAct(OrderMakeOutActivity.class, bundle);
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) {
        // Within the banner height the title alpha grows in proportion to the scroll. With
        // alphaHeight 600 and y 150, scale is 0.25 and alpha 63.75, cast to 63. Past the banner no
        // update is made, so the bar keeps the last alpha set.
        if (y <= alphaHeight) {

            float scale = (float) y / alphaHeight;
            float alpha = (255 * scale);
            rlRoomDetialsTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        }
    }

    /*地址的编译*/
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error stores unknown as the address. The address then reaches the
        // banner only if bannerSet created an adapter.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            bannerAddress = "unknown";
        } else {
            bannerAddress = result.getAddress();

        }
        // 没有图片时不会创建轮播适配器
        if (bannerAdapter != null) {
            bannerAdapter.setData(bannerAddress);
            bannerAdapter.notifyDataSetChanged();
        }

    }
}

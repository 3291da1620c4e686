/*
 * Connects RoomDetailActivity to its layout. bind looks up each view by its R.id, casts it to the
 * type of the matching field and stores it. For eight of those ids it also installs a click
 * listener that forwards to the activity's click(View) method, which switches on the view id. The
 * lookups run in one pass in a set order, so a layout lacking any of these ids stops binding at
 * that view with an exception. unbind later nulls the same fields, but the listeners stay on the
 * views.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

/**
 * The bound type may be RoomDetailActivity or any subclass of it. The activity's fields are
 * package-private, which lets this class, in the same package, assign them directly.
 */
public class RoomDetailActivity$$ViewBinder<T extends RoomDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds a view and then narrows
    // it to its field's type, so the value held here belongs to the id just looked up.
    View view;
    // ButterKnife's findRequiredView throws an IllegalStateException when the id is absent from
    // source, and the quoted text names the field or method in that message. The same phrase is
    // passed again to castView, so a type mismatch reports the same field.
    view = finder.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewpager'");
    // castView's return type is inferred from the assigned field: BannerViewPager here, TextView
    // for the fields that follow. A view of another class under this id fails at this step, not
    // later when the activity uses the field.
    target.bannerViewpager = finder.castView(view, R.id.banner_viewpager, "field 'bannerViewpager'");
    view = finder.findRequiredView(source, R.id.tv_room_price, "field 'tvRoomPrice'");
    target.tvRoomPrice = finder.castView(view, R.id.tv_room_price, "field 'tvRoomPrice'");
    view = finder.findRequiredView(source, R.id.tv_room_day, "field 'tvRoomDay'");
    target.tvRoomDay = finder.castView(view, R.id.tv_room_day, "field 'tvRoomDay'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // The field is declared as a plain View, so the found view is stored without a cast; view2
    // below is handled the same way.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_room_discount, "field 'tvRoomDiscount'");
    target.tvRoomDiscount = finder.castView(view, R.id.tv_room_discount, "field 'tvRoomDiscount'");
    view = finder.findRequiredView(source, R.id.tv_room_title, "field 'tvRoomTitle'");
    target.tvRoomTitle = finder.castView(view, R.id.tv_room_title, "field 'tvRoomTitle'");
    view = finder.findRequiredView(source, R.id.tv_room_content, "field 'tvRoomContent'");
    target.tvRoomContent = finder.castView(view, R.id.tv_room_content, "field 'tvRoomContent'");
    // detailsSet shows or hides the four tag views bound from here, using the room's check flag
    // and score, so all four must exist in the layout even when they start hidden.
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
    target.tvFirstPopularHouseNoCashPledge = finder.castView(view, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
    target.tvFirstPopularHouseShotOnLocation = finder.castView(view, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
    target.tvFirstPopularHouseVerificationTrue = finder.castView(view, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
    target.tvFirstPopularHouseFiveStar = finder.castView(view, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
    view = finder.findRequiredView(source, R.id.tv_room_type, "field 'tvRoomType'");
    target.tvRoomType = finder.castView(view, R.id.tv_room_type, "field 'tvRoomType'");
    view = finder.findRequiredView(source, R.id.tv_room_types, "field 'tvRoomTypes'");
    target.tvRoomTypes = finder.castView(view, R.id.tv_room_types, "field 'tvRoomTypes'");
    view = finder.findRequiredView(source, R.id.tv_room_bed, "field 'tvRoomBed'");
    target.tvRoomBed = finder.castView(view, R.id.tv_room_bed, "field 'tvRoomBed'");
    view = finder.findRequiredView(source, R.id.tv_room_beds_display, "field 'tvRoomBedsDisplay'");
    target.tvRoomBedsDisplay = finder.castView(view, R.id.tv_room_beds_display, "field 'tvRoomBedsDisplay'");
    view = finder.findRequiredView(source, R.id.tv_room_person, "field 'tvRoomPerson'");
    target.tvRoomPerson = finder.castView(view, R.id.tv_room_person, "field 'tvRoomPerson'");
    view = finder.findRequiredView(source, R.id.tv_room_person_add, "field 'tvRoomPersonAdd'");
    target.tvRoomPersonAdd = finder.castView(view, R.id.tv_room_person_add, "field 'tvRoomPersonAdd'");
    view = finder.findRequiredView(source, R.id.gv_first_convenient_facility, "field 'gvFirstConvenientFacility'");
    target.gvFirstConvenientFacility = finder.castView(view, R.id.gv_first_convenient_facility, "field 'gvFirstConvenientFacility'");
    view = finder.findRequiredView(source, R.id.iv_fold_convenient, "field 'ivFoldConvenient'");
    target.ivFoldConvenient = finder.castView(view, R.id.iv_fold_convenient, "field 'ivFoldConvenient'");
    // The calendar widget is bound as CalendarPickerView. The activity's initView configures it
    // through initCalendar, so it has to be bound before that call.
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendar_view, "field 'calendarView'");
    // This id carries both a field and a click handler, hence the combined description. The
    // listener goes on the same view object the field now holds.
    view = finder.findRequiredView(source, R.id.gt_check_calendar, "field 'gtCheckCalendar' and method 'click'");
    target.gtCheckCalendar = finder.castView(view, R.id.gt_check_calendar, "field 'gtCheckCalendar'");
    // DebouncingOnClickListener keeps one static flag shared by all its instances. A click clears
    // the flag and posts a task that sets it again, so a second click on any of these views before
    // that task runs is dropped. This stops, for example, a quick double tap on the reserve button
    // from opening the order page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same click(View), and the activity tells them apart by
        // p0.getId(). A view that gets a listener here also needs a case in that switch, or its
        // clicks do nothing.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_landlord_title, "field 'tvLandlordTitle'");
    target.tvLandlordTitle = finder.castView(view, R.id.tv_landlord_title, "field 'tvLandlordTitle'");
    view = finder.findRequiredView(source, R.id.gt_merchat, "field 'gtMerchat'");
    target.gtMerchat = finder.castView(view, R.id.gt_merchat, "field 'gtMerchat'");
    view = finder.findRequiredView(source, R.id.tv_check_landlord_details, "field 'tvCheckLandlordDetails' and method 'click'");
    target.tvCheckLandlordDetails = finder.castView(view, R.id.tv_check_landlord_details, "field 'tvCheckLandlordDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_landlord_content, "field 'tvLandlordContent'");
    target.tvLandlordContent = finder.castView(view, R.id.tv_landlord_content, "field 'tvLandlordContent'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_evaluate_nums, "field 'tvEvaluateNums'");
    target.tvEvaluateNums = finder.castView(view, R.id.tv_evaluate_nums, "field 'tvEvaluateNums'");
    view = finder.findRequiredView(source, R.id.iv_envaluate_icon, "field 'ivEnvaluateIcon'");
    target.ivEnvaluateIcon = finder.castView(view, R.id.iv_envaluate_icon, "field 'ivEnvaluateIcon'");
    view = finder.findRequiredView(source, R.id.tv_envaluate_name, "field 'tvEnvaluateName'");
    target.tvEnvaluateName = finder.castView(view, R.id.tv_envaluate_name, "field 'tvEnvaluateName'");
    view = finder.findRequiredView(source, R.id.tv_room_evaluate_date, "field 'tvRoomEvaluateDate'");
    target.tvRoomEvaluateDate = finder.castView(view, R.id.tv_room_evaluate_date, "field 'tvRoomEvaluateDate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.rb_room_star, "field 'rbRoomStar'");
    target.rbRoomStar = finder.castView(view, R.id.rb_room_star, "field 'rbRoomStar'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    target.tvEvaluateContent = finder.castView(view, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    view = finder.findRequiredView(source, R.id.tv_room_descriptions, "field 'tvRoomDescriptions'");
    target.tvRoomDescriptions = finder.castView(view, R.id.tv_room_descriptions, "field 'tvRoomDescriptions'");
    view = finder.findRequiredView(source, R.id.iv_descriptions_folder, "field 'ivDescriptionsFolder'");
    target.ivDescriptionsFolder = finder.castView(view, R.id.iv_descriptions_folder, "field 'ivDescriptionsFolder'");
    // The Baidu MapView bound here receives the activity's pause, resume and destroy calls, and
    // mapSettings turns off its gestures once the details arrive.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.tv_reception, "field 'tvReception'");
    target.tvReception = finder.castView(view, R.id.tv_reception, "field 'tvReception'");
    view = finder.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn'");
    target.tvCheckIn = finder.castView(view, R.id.tv_check_in, "field 'tvCheckIn'");
    view = finder.findRequiredView(source, R.id.tv_check_out, "field 'tvCheckOut'");
    target.tvCheckOut = finder.castView(view, R.id.tv_check_out, "field 'tvCheckOut'");
    view = finder.findRequiredView(source, R.id.iv_check_folder, "field 'ivCheckFolder'");
    target.ivCheckFolder = finder.castView(view, R.id.iv_check_folder, "field 'ivCheckFolder'");
    view = finder.findRequiredView(source, R.id.gv_landlord_service, "field 'gvLandlordService'");
    target.gvLandlordService = finder.castView(view, R.id.gv_landlord_service, "field 'gvLandlordService'");
    view = finder.findRequiredView(source, R.id.gv_landlord_ask, "field 'gvLandlordAsk'");
    target.gvLandlordAsk = finder.castView(view, R.id.gv_landlord_ask, "field 'gvLandlordAsk'");
    view = finder.findRequiredView(source, R.id.tv_other_description, "field 'tvOtherDescription'");
    target.tvOtherDescription = finder.castView(view, R.id.tv_other_description, "field 'tvOtherDescription'");
    view = finder.findRequiredView(source, R.id.ll_check_in_options, "field 'llCheckInOptions'");
    target.llCheckInOptions = finder.castView(view, R.id.ll_check_in_options, "field 'llCheckInOptions'");
    view = finder.findRequiredView(source, R.id.tv_refund_support_or_not, "field 'tvRefundSupportOrNot'");
    target.tvRefundSupportOrNot = finder.castView(view, R.id.tv_refund_support_or_not, "field 'tvRefundSupportOrNot'");
    view = finder.findRequiredView(source, R.id.tv_refund_countent, "field 'tvRefundCountent'");
    target.tvRefundCountent = finder.castView(view, R.id.tv_refund_countent, "field 'tvRefundCountent'");
    // The scroll view is the activity's ObservableScrollView. The activity registers itself as its
    // listener only after the banner has been laid out, and uses it to fade in the title bar.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The back, favourite and share icons in the title bar use the same field-plus-listener
    // pattern. The activity's click switch sends them to finish, collection and transmitShare
    // respectively.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'click'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_transmit, "field 'ivTransmit' and method 'click'");
    target.ivTransmit = finder.castView(view, R.id.iv_transmit, "field 'ivTransmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This title bar layout is the view whose background alpha the activity's onScrollChanged
    // raises as the page scrolls.
    view = finder.findRequiredView(source, R.id.rl_room_detials_title, "field 'rlRoomDetialsTitle'");
    target.rlRoomDetialsTitle = finder.castView(view, R.id.rl_room_detials_title, "field 'rlRoomDetialsTitle'");
    // The reserve button goes through the shared debounce before click sends it to selectSkip,
    // which chooses between the login page and the order page.
    view = finder.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'click'");
    target.btnReserve = finder.castView(view, R.id.btn_reserve, "field 'btnReserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price_origin, "field 'rlPriceOrigin'");
    target.rlPriceOrigin = finder.castView(view, R.id.rl_price_origin, "field 'rlPriceOrigin'");
    view = finder.findRequiredView(source, R.id.ll_folder_facility, "field 'llFolderFacility'");
    target.llFolderFacility = finder.castView(view, R.id.ll_folder_facility, "field 'llFolderFacility'");
    view = finder.findRequiredView(source, R.id.rl_evaluate_visible, "field 'rlEvaluateVisible'");
    target.rlEvaluateVisible = finder.castView(view, R.id.rl_evaluate_visible, "field 'rlEvaluateVisible'");
    view = finder.findRequiredView(source, R.id.ll_description_folder, "field 'llDescriptionFolder'");
    target.llDescriptionFolder = finder.castView(view, R.id.ll_description_folder, "field 'llDescriptionFolder'");
    view = finder.findRequiredView(source, R.id.ll_landlord_service_folder, "field 'llLandlordServiceFolder'");
    target.llLandlordServiceFolder = finder.castView(view, R.id.ll_landlord_service_folder, "field 'llLandlordServiceFolder'");
    view = finder.findRequiredView(source, R.id.view_pager_nearby, "field 'viewPagerNearby'");
    target.viewPagerNearby = finder.castView(view, R.id.view_pager_nearby, "field 'viewPagerNearby'");
    view = finder.findRequiredView(source, R.id.vpLayout, "field 'vpLayout'");
    target.vpLayout = finder.castView(view, R.id.vpLayout, "field 'vpLayout'");
    view = finder.findRequiredView(source, R.id.ll_room_facility, "field 'llRoomFacility'");
    target.llRoomFacility = finder.castView(view, R.id.ll_room_facility, "field 'llRoomFacility'");
    view = finder.findRequiredView(source, R.id.ll_room_recommend, "field 'llRoomRecommend'");
    target.llRoomRecommend = finder.castView(view, R.id.ll_room_recommend, "field 'llRoomRecommend'");
    // These last two ids are bound only for clicks. No activity field holds them, so unbind has
    // nothing to clear for them. Their listeners open the evaluation list and the map page through
    // click.
    view = finder.findRequiredView(source, R.id.tv_check_evaluate_details, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_map, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Sets every field written by bind back to null, in the same order. The listeners installed in
   * bind are not removed and still refer to target through their anonymous classes.
   */
  @Override
  public void unbind(T target) {
    // Activity code that reads these fields after this point gets null. The null check on vpLayout
    // in the activity's page-change listener is one place that tests for this.
    target.bannerViewpager = null;
    target.tvRoomPrice = null;
    target.tvRoomDay = null;
    target.tvOriginalPrice = null;
    target.view1 = null;
    target.tvRoomDiscount = null;
    target.tvRoomTitle = null;
    target.tvRoomContent = null;
    target.tvFirstPopularHouseNoCashPledge = null;
    target.tvFirstPopularHouseShotOnLocation = null;
    target.tvFirstPopularHouseVerificationTrue = null;
    target.tvFirstPopularHouseFiveStar = null;
    target.tvRoomType = null;
    target.tvRoomTypes = null;
    target.tvRoomBed = null;
    target.tvRoomBedsDisplay = null;
    target.tvRoomPerson = null;
    target.tvRoomPersonAdd = null;
    target.gvFirstConvenientFacility = null;
    target.ivFoldConvenient = null;
    target.calendarView = null;
    target.gtCheckCalendar = null;
    target.ivUserIcon = null;
    target.tvLandlordTitle = null;
    target.gtMerchat = null;
    target.tvCheckLandlordDetails = null;
    target.tvLandlordContent = null;
    target.view2 = null;
    target.tvEvaluateNums = null;
    target.ivEnvaluateIcon = null;
    target.tvEnvaluateName = null;
    target.tvRoomEvaluateDate = null;
    target.tvEvaluate = null;
    target.rbRoomStar = null;
    target.tvEvaluateContent = null;
    target.tvRoomDescriptions = null;
    target.ivDescriptionsFolder = null;
    target.mapview = null;
    target.tvReception = null;
    target.tvCheckIn = null;
    target.tvCheckOut = null;
    target.ivCheckFolder = null;
    target.gvLandlordService = null;
    target.gvLandlordAsk = null;
    target.tvOtherDescription = null;
    target.llCheckInOptions = null;
    target.tvRefundSupportOrNot = null;
    target.tvRefundCountent = null;
    target.scrollView = null;
    target.ivBack = null;
    target.ivCollection = null;
    target.ivTransmit = null;
    target.rlRoomDetialsTitle = null;
    target.btnReserve = null;
    target.rlPriceOrigin = null;
    target.llFolderFacility = null;
    target.rlEvaluateVisible = null;
    target.llDescriptionFolder = null;
    target.llLandlordServiceFolder = null;
    target.viewPagerNearby = null;
    target.vpLayout = null;
    target.llRoomFacility = null;
    target.llRoomRecommend = null;
  }
}

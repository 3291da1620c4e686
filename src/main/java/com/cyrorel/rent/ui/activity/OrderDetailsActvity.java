/*
 * Shows one rental order: its status, the booked room, guest and price rows, an optional review
 * and the refund terms, and routes the user to the next step for that order. initView loads the
 * string arrays and the order id from the launching intent. bindEvent then requests the order, and
 * the reply flows through setData into orderDetailSet and setDetials. orderDetailSet maps the
 * numeric state to images, texts, countdowns and button visibility, and setDetials fills the room
 * and price rows. Values taken from the reply, such as sriRid, startTime, endTime, nums, src and
 * actualPrice, are kept in fields because the click handlers read them later.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.EvaluateAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.OrderDetailBean;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.AutoSplitTextView;
import com.cyrorel.rent.widget.Couterdown;

import java.text.ParseException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Observable;

public class OrderDetailsActvity extends BaseActivity implements View.OnClickListener{

    /**
     * Thumbnail address from the reply, handed to the review screen as room_img.
     */
    private String src;
    /**
     * Order id, first read from the intent as order_id (0 when absent) and then replaced by the id
     * in the reply. Every outgoing bundle and request uses its current value.
     */
    private long soiId;
    private long sriRid;
    /**
     * String arrays loaded in initView are indexed at fixed positions by the state branches. Each
     * resource must hold at least as many entries as the highest index used: orderDetails up to
     * 14, orderState up to 9 and orderUnderways up to 4.
     */
    private String[] orderState;
    private String[] orderUnderways;
    private String[] orderDetails;
    /**
     * nums, startTime and endTime stay 0 or null until the details arrive. The check-details click
     * forwards whatever they hold at that moment.
     */
    private int nums;
    private String startTime;
    private String endTime;

    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.ll_back) LinearLayout llBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_ensure) TextView tvEnsure;
    //状态
    @Bind(R.id.iv_order_state) ImageView ivOrderState;
    @Bind(R.id.tv_order_count_down_time) TextView tvOrderCountDownTime;
    @Bind(R.id.tv_order_cause) TextView tvOrderCause;
    @Bind(R.id.iv_order_room_img) ImageView ivOrderRoomImg;
    @Bind(R.id.ast_order_room_title) AutoSplitTextView astOrderRoomTitle;
    @Bind(R.id.tv_order_room_type) TextView tvOrderRoomType;
    @Bind(R.id.tv_room_owner) TextView tvRoomOwner;
    @Bind(R.id.ast_order_room_address) AutoSplitTextView astOrderRoomAddress;
    @Bind(R.id.tv_order_room_date) TextView tvOrderRoomDate;
    @Bind(R.id.tv_order_room_book_person) TextView tvOrderRoomBookPerson;
    @Bind(R.id.tv_order_room_phone_num) TextView tvOrderRoomPhoneNum;
    @Bind(R.id.tv_order_room_nums) TextView tvOrderRoomNums;
    @Bind(R.id.tv_order_room_person_count) TextView tvOrderRoomPersonCount;
    @Bind(R.id.tv_order_room_price) TextView tvOrderRoomPrice;
    @Bind(R.id.tv_order_room_price_coupon) TextView tvOrderRoomPriceCoupon;
    @Bind(R.id.tv_order_room_pay) TextView tvOrderRoomPay;
    @Bind(R.id.tv_check_details) TextView tvCheckDetails;
    @Bind(R.id.tv_order_place_serial_number) TextView tvOrderPlaceSerialNumber;
    @Bind(R.id.tv_order_place_date) TextView tvOrderPlaceDate;
    @Bind(R.id.tv_dismiss_order) TextView tvDismissOrder;
    @Bind(R.id.tv_order_operation) TextView tvOrderOperation;
    @Bind(R.id.ll_order_button) LinearLayout llOrderButton;

    //评价
    @Bind(R.id.rb_room_star) AppCompatRatingBar rbRoomStar;
    @Bind(R.id.tv_room_time) TextView tvRoomTime;
    @Bind(R.id.ll_star) LinearLayout llStar;
    @Bind(R.id.tv_room_evaluate) TextView tvRoomEvaluate;
    @Bind(R.id.gv_room_icon) GridView gvRoomIcon;
    @Bind(R.id.ll_order_envaluate) LinearLayout llOrderEnvaluate;
    @Bind(R.id.tv_order_state) TextView tvOrderState;
    /**
     * Read from shared preferences in initView and sent together with the order id when requesting
     * details.
     */
    private String userName;
    @Bind(R.id.btn_dismiss_refund) TextView dismissRefund;
    @Bind(R.id.ll_refund_protocol)LinearLayout llRefundProtocol;
    @Bind(R.id.tv_refund_support_or_not) TextView tvRefundOrNot;
    @Bind(R.id.tv_refund_countent) TextView tvRefundCountent;
    /**
     * refundAruguments holds the agreement labels (positions 0 to 7) matched against the reply's
     * refundAgreement. refundCauses (0 to 5) and refundFailureCauses (0 to 2) turn the numeric
     * applyRefundInfo and refundInfo codes into text.
     */
    private String[] refundAruguments;
    private String[] refundCauses;
    /**
     * isRefund decides, for state 2 only, whether the action button is shown. isNot selects the
     * grey button style and is set only for state 5. Both start false and are changed only inside
     * orderDetailSet.
     */
    private boolean isRefund=false;
    private boolean isNot=false;
    /**
     * Actual price from the reply, forwarded to the refund screen as order_price.
     */
    private double actualPrice;
    private String[] refundFailureCauses;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    protected void bindEvent() {
        // The request uses soiId and userName, so it relies on initView having already set them.
        connectNetForOrderDetails();
    }

    @Override
    protected void initView() {
        refundAruguments = UIUtils.getArrayResource(this, R.array.refund_protocals);
        userName = GlobalApplication.spUtils.getString("user_name");
        refundCauses = UIUtils.getArrayResource(this, R.array.order_refund_cause);
        orderState = UIUtils.getArrayResource(this,R.array.order_state);
        orderUnderways = UIUtils.getArrayResource(this,R.array.order_underway);
        orderDetails = UIUtils.getArrayResource(this,R.array.order_details);
        refundFailureCauses = UIUtils.getArrayResource(this,R.array.refund_failure_cause);
        initApiService();
        tvTitle.setText(UIUtils.getStringResource(this,R.string.order_detail));
        Intent intent = getIntent();
        // A missing intent or missing extras leave soiId at 0, and the details request still goes
        // out with that id.
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                soiId = bundle.getLong("order_id",0);
            }
        }
    }

    /**
     * Both ids get a debounced listener through the view binder. The bundle is built before the
     * switch, but only the check-details branch uses it.
     */
    @OnClick({R.id.ll_back,R.id.tv_check_details})
    public void click(View view){
        Bundle bundle = new Bundle();
        bundle.putLong("order_id",soiId);
        switch (view.getId()){
            case R.id.ll_back:
                // finish is followed by removing the activity from the AppManager stack. Every
                // exit path in this class uses that same pair.
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.tv_check_details:
                // Adds the room id, the stay dates and the number of units to the order id already
                // in the bundle.
                bundle.putLong("sriRid",sriRid);
                bundle.putString("select_start_time",startTime);
                bundle.putString("select_end_time",endTime);
                bundle.putInt("nums",nums);
                skipAct(CheckDetailsActivity.class,bundle);
                break;
        }
    }

    private void connectNetForOrderDetails() {
        // The loading dialog is shown before subscribing. Only onNext is overridden, so anything
        // else about the reply is handled by newMySubscriber and the callback's defaults.
        showLoadingDialog();
        Observable<OrderDetailBean> observable = mDataManager.getOrderDetails(soiId,userName);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<OrderDetailBean>() {

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                setData(orderDetailBean);
            }
        }));
    }

    private void setData(OrderDetailBean orderDetailBean) {
        // Only the message code "001" fills the screen, with the order part applied before the
        // review part. Any other code leaves every view unchanged and shows the system_abnormal
        // toast.
        if(orderDetailBean.getMesscode().equals("001")){
            OrderDetailBean.SoiBean soi = orderDetailBean.getSoi();
            orderDetailSet(soi);
            evaluateSet(orderDetailBean.getRoomEvaluateDto());
        }else {
            ToastUtils.showShort(UIUtils.getStringResource(this,R.string.system_abnormal));
        }
    }

    private void evaluateSet(OrderDetailBean.RoomEvaluateDtoBean roomEvaluateDto) {
        // A null review, user or picture list leaves that part of the screen untouched. The
        // picture grid gets an adapter only for a non-empty list.
        if(roomEvaluateDto != null){
            OrderDetailBean.RoomEvaluateDtoBean.UserBean user = roomEvaluateDto.getUser();
            if(user != null){
                rbRoomStar.setRating(user.getScore());
                tvRoomTime.setText(user.getCreateTime());
                // A null content is shown as empty text instead of being passed to the view.
                if(user.getContent() != null){
                    tvRoomEvaluate.setText(user.getContent());
                }else {
                    tvRoomEvaluate.setText("");
                }
                // Registered once the text is set, so it measures the review itself.
                tvRoomEvaluate.getViewTreeObserver().addOnGlobalLayoutListener(new MyOnGlobalListener());
            }
            if(roomEvaluateDto.getRoomEvaluatePictureList() != null && roomEvaluateDto.getRoomEvaluatePictureList().size() > 0){
                gvRoomIcon.setAdapter(new EvaluateAdapter(this,roomEvaluateDto.getRoomEvaluatePictureList()));
            }
        }
    }

    /**
     * Stores the values that later clicks and setDetials need, builds the refund texts, decides
     * whether refunding is still open, then applies the per-state look. The order matters: the
     * state branches read strTime, refund, refundFailure and isRefund, and orderOperation reads
     * the label those branches set.
     */
    private void orderDetailSet(OrderDetailBean.SoiBean soi) {
        startTime = soi.getStartTime();
        sriRid = soi.getSriRid();
        soiId = soi.getSoiId();
        src = soi.getThumbnail();
        actualPrice = soi.getActualPrice();
        int state = soi.getState();
        String address = soi.getAddress();
        astOrderRoomAddress.setText(address);
        // Times from the reply are in seconds. The countdowns add second-based offsets to them and
        // multiply by 1000 before comparing with System.currentTimeMillis.
        Long createTime = soi.getCreateTime();
        long modifyTime = soi.getModifyTime();
        Long refundTime = soi.getRefundTime();
        // strTime stays empty when there is no refund time, so the refund messages then carry no
        // date.
        String strTime="";
        if(refundTime != null){
            strTime = Utils.getStrTime(refundTime);
        }
        int whertherRefund = soi.getWhertherRefund();
        int applyRefundInfo = soi.getApplyRefundInfo();
        String otherRefund = soi.getOtherRefund();
        String refund=null;
        String refundFailure="";
        // refundInfo 1, 2 or 3 picks refundFailureCauses[0], [1] or [2]. A null or any other value
        // leaves refundFailure empty, and state 13 appends it as it is.
        if(soi.getRefundInfo() != null){
            int refundInfo = soi.getRefundInfo();
            if(refundInfo == 1){
                refundFailure = refundFailureCauses[0];
            }else if(refundInfo == 2){
                refundFailure = refundFailureCauses[1];
            }else if(refundInfo == 3){
                refundFailure = refundFailureCauses[2];
            }
        }
        // applyRefundInfo 1 to 6 maps to refundCauses[0] to [5]. For 6 the user's own reason is
        // appended after two spaces when present; for example, 6 with otherRefund "late" gives
        // refundCauses[5] + "  late". Any other value leaves refund null.
        if(applyRefundInfo == 1){
            refund = refundCauses[0];
        }else if(applyRefundInfo == 2){
            refund = refundCauses[1];
        }else if(applyRefundInfo == 3){
            refund = refundCauses[2];
        }else if(applyRefundInfo == 4){
            refund = refundCauses[3];
        }else if(applyRefundInfo == 5){
            refund = refundCauses[4];
        }else if(applyRefundInfo == 6){
            if(otherRefund != null){
                refund = refundCauses[5]+"  "+otherRefund;
            }else {
                refund= refundCauses[5];
            }

        }
        if(createTime != null){
            tvOrderPlaceDate.setText(Utils.getStrTime(createTime));
        }
        String refundAgreement = soi.getRefundAgreement();
        // whertherRefund 0 shows refund_protocol with a fixed prefix and the not-refundable body.
        // 1 builds the body from refunded1, the agreement label, the check time and refunded2.
        // Other values leave both views as they are in the layout.
        if(whertherRefund == 0){
            tvRefundOrNot.setText("不"+ UIUtils.getStringResource(this,R.string.refund_protocol));
            tvRefundCountent.setText(UIUtils.getStringResource(this,R.string.refund_protocol_not_refund));
        }else if(whertherRefund == 1){
            tvRefundOrNot.setText(UIUtils.getStringResource(this,R.string.refund_protocol));
            tvRefundCountent.setText(UIUtils.getStringResource(this,R.string.refund_protocol_refunded1)+refundAgreement+soi.getCheckTime()+ UIUtils.getStringResource(this,R.string.refund_protocol_refunded2));
        }
        // Finds which agreement label the order carries and sets isRefund true when now is no
        // later than that label's deadline. Label 0 uses startTime itself; label k from 1 to 7
        // uses addDayForTime(startTime, -k), so label 3 compares now with addDayForTime(startTime,
        // -3). A label matching none leaves isRefund unchanged. A thrown parse or other exception
        // is printed and also leaves it unchanged.
        try {
            if(refundAgreement.equals(refundAruguments[0])){
                if(System.currentTimeMillis() <= Utils.converToTimes(startTime)){
                    isRefund=true;
                }else {
                    isRefund = false;
                }
            }else if(refundAgreement.equals(refundAruguments[1])){
                System.currentTimeMillis();
                Utils.addDayForTime(startTime, -1);
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-1)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }else if(refundAgreement.equals(refundAruguments[2])){
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-2)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }else if(refundAgreement.equals(refundAruguments[3])){
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-3)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }else if(refundAgreement.equals(refundAruguments[4])){
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-4)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }else if(refundAgreement.equals(refundAruguments[5])){
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-5)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }else if(refundAgreement.equals(refundAruguments[6])){
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-6)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }else if(refundAgreement.equals(refundAruguments[7])){
                if(System.currentTimeMillis() <= Utils.addDayForTime(startTime,-7)){
                    isRefund=true;
                }else {
                    isRefund=false;
                }
            }
        }catch (ParseException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each state takes an image, a cause text and a status text from fixed array positions,
        // and sets the visibility of the cancel and action buttons. Several states share entries:
        // 4 and 5 both show orderState[4], and 7, 10 and 12 all show orderState[6] with different
        // causes.
        if(state == 0){
            ivOrderState.setImageResource(R.drawable.order_waiting);
            tvOrderCountDownTime.setVisibility(View.VISIBLE);
            // twoHour is in seconds, so the deadline is createTime + 7200 seconds, and times 1000
            // turns it into milliseconds. For example, createTime 1,000,000 gives overTime
            // 1,007,200 and a countdown of 1,007,200,000 minus the current millis.
            long overTime = createTime+twoHour;
            long deltTime = overTime * 1000 - System.currentTimeMillis();
            // Counts down in 1000 ms steps and writes the remaining time, formatted by toClock,
            // into the countdown view. The toClock override only delegates to the parent.
            new Couterdown(deltTime, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    tvOrderCountDownTime.setText(toClock(millisUntilFinished));
                }
                @Override
                public String toClock(long millis) {
                    return super.toClock(millis);
                }
            }.start();
            tvOrderCause.setText(orderDetails[0]);
            // The action button is hidden in this state, but its label is still set to
            // orderUnderways[1]. orderOperation matches that label to the OrderMakeOutActivity
            // route.
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.VISIBLE);
            tvOrderState.setText(orderState[0]);
            tvOrderOperation.setText(orderUnderways[1]);
            ivOrderState.setImageResource(R.drawable.order_waiting);
        }else if(state == 1){
            tvOrderOperation.setBackgroundResource(R.drawable.radius_stroke_red_match_bg);
            tvOrderOperation.setTextColor(UIUtils.getColorResource(this,R.color.white_ffffff));
            ivOrderState.setImageResource(R.drawable.order_waiting);
            tvOrderCountDownTime.setVisibility(View.VISIBLE);
            // State 1 counts down from modifyTime + 1800 seconds instead. Its label
            // orderUnderways[2] later sends the button to OrderPayActivity.
            long overTime = modifyTime+halfHour;
            long deltTime = overTime * 1000 - System.currentTimeMillis();
            new Couterdown(deltTime, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    tvOrderCountDownTime.setText(toClock(millisUntilFinished));
                }
                @Override
                public String toClock(long millis) {
                    return super.toClock(millis);
                }
            }.start();
            tvOrderCause.setText(orderDetails[1]);
            tvOrderOperation.setVisibility(View.VISIBLE);
            tvDismissOrder.setVisibility(View.VISIBLE);
            tvOrderState.setText(orderState[1]);
            tvOrderOperation.setText(orderUnderways[2]);
        }else if(state == 2){
            ivOrderState.setImageResource(R.drawable.order_waiting);
            llRefundProtocol.setVisibility(View.VISIBLE);
            tvOrderCause.setText(orderDetails[2]);
            tvOrderState.setText(orderState[2]);
            tvOrderOperation.setText(orderUnderways[3]);
            tvDismissOrder.setVisibility(View.GONE);
            if(whertherRefund == 0){
                tvOrderOperation.setVisibility(View.GONE);
            }else if(isRefund){
                tvOrderOperation.setVisibility(View.VISIBLE);
            }else {
                tvOrderOperation.setVisibility(View.GONE);
            }
        }else if(state == 3){
            ivOrderState.setImageResource(R.drawable.order_finish);
            tvOrderCause.setText(orderDetails[3]);
            tvOrderState.setText(orderState[3]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 4){
            ivOrderState.setImageResource(R.drawable.order_finish);
            tvOrderCause.setText(orderDetails[4]);
            tvOrderState.setText(orderState[4]);
            tvOrderOperation.setText(orderUnderways[4]);
            tvDismissOrder.setVisibility(View.GONE);
            tvOrderOperation.setVisibility(View.VISIBLE);
        }else if(state == 5){
            ivOrderState.setImageResource(R.drawable.order_finish);
            llOrderEnvaluate.setVisibility(View.VISIBLE);
            llOrderButton.setVisibility(View.GONE);
            tvOrderCause.setText(orderDetails[5]);
            tvOrderState.setText(orderState[4]);
            isNot=true;
            tvDismissOrder.setVisibility(View.GONE);
            tvOrderOperation.setVisibility(View.GONE);
        }else if(state == 6){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCause.setText(orderDetails[9]);
            tvOrderState.setText(orderState[5]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 7){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCause.setText(orderDetails[7]);
            tvOrderState.setText(orderState[6]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 8){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCountDownTime.setVisibility(View.VISIBLE);
            if(refundTime != null){
                long overTime = refundTime+threeDays;
                long deltTime = overTime * 1000 - System.currentTimeMillis();
                new Couterdown(deltTime, 1000)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        super.onTick(millisUntilFinished);
                        tvOrderCountDownTime.setText(toClock(millisUntilFinished));
                    }

                    @Override
                    public String toClock(long millisUntilFinished) {
                        return super.toClock(millisUntilFinished);
                    }
                }.start();
            }
            dismissRefund.setVisibility(View.VISIBLE);
            dismissRefund.setOnClickListener(this);
            tvOrderCause.setText(orderDetails[10]+strTime+orderDetails[11]+refund);
            tvOrderState.setText(orderState[7]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 9){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCause.setText(orderDetails[12]+strTime+orderDetails[11]+refund);
            tvOrderState.setText(orderState[8]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 10){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCause.setText(orderDetails[6]);
            tvOrderState.setText(orderState[6]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 11){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCause.setText(orderDetails[13]+strTime+orderDetails[11]+refund);
            tvOrderState.setText(orderState[9]);
            tvDismissOrder.setVisibility(View.GONE);
            tvOrderOperation.setVisibility(View.GONE);
        }else if(state == 12){
            ivOrderState.setImageResource(R.drawable.order_failure);
            tvOrderCause.setText(orderDetails[8]);
            tvOrderState.setText(orderState[6]);
            tvOrderOperation.setVisibility(View.GONE);
            tvDismissOrder.setVisibility(View.GONE);
        }else if(state == 13){
            ivOrderState.setImageResource(R.drawable.order_waiting);
            tvOrderCause.setText(orderDetails[14]+refundFailure);
            tvOrderState.setText(orderState[2]);
            tvDismissOrder.setVisibility(View.GONE);
            tvOrderOperation.setText(orderUnderways[3]);
            tvOrderOperation.setVisibility(View.VISIBLE);
        }
        // Runs after every state: grey styling for state 5 and the red outline otherwise. Either
        // way it replaces any colour or background set inside a branch.
        if(isNot){
            tvOrderOperation.setTextColor(UIUtils.getColorResource(this,R.color.gray_666666));
            tvOrderOperation.setBackgroundResource(R.drawable.radius_stroke_gray_bg);
        }else {
            tvOrderOperation.setTextColor(UIUtils.getColorResource(this,R.color.red_ff6b6b));
            tvOrderOperation.setBackgroundResource(R.drawable.radius_stroke_red_bg);
        }
        // The cancel view always gets this activity as its listener, including in states where it
        // is hidden.
        tvDismissOrder.setOnClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putLong("order_id",soiId);
        // A label that matches no orderUnderways entry, such as the layout default in state 3,
        // leaves the action button without a listener from here.
        orderOperation(bundle);
        setDetials(soi);
    }

    /**
     * Fills the room, guest and price rows, and stores endTime and nums for the check-details
     * click.
     */
    private void setDetials(OrderDetailBean.SoiBean soi) {
        // Rounds all four corners by 6 dp converted to pixels for this device, and shows a
        // placeholder while loading.
        Glide.with(this).load(soi.getThumbnail())
                .bitmapTransform(new RoundedCornersTransformation(this,DeviceUtils.dip2px(this, 6.0f),0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.abc_default)
                .into(ivOrderRoomImg);
        astOrderRoomTitle.setText(soi.getRoomTitle());
        int bedroomNumber = soi.getBedroomNumber();
        int livingRoomNumber = soi.getLivingRoomNumber();
        int toiletNumber = soi.getToiletNumber();
        int badNums = soi.getBadNums();
        // Zero counts are left out of the room-type text, while the bed count is always appended.
        // For example, 2 bedrooms, 0 living rooms, 1 toilet and 3 beds give "2室1卫/3床". When all
        // three counts are zero the view becomes INVISIBLE and keeps its space.
        if(bedroomNumber != 0 && livingRoomNumber != 0 && toiletNumber != 0){
            tvOrderRoomType.setText(bedroomNumber+"室"+livingRoomNumber+"厅"+toiletNumber+"卫/"+badNums+"床");
        }else if(bedroomNumber == 0 && livingRoomNumber != 0 && toiletNumber !=0){
            tvOrderRoomType.setText(livingRoomNumber+"厅"+toiletNumber+"卫/"+badNums+"床");
        }else if(bedroomNumber != 0 && livingRoomNumber == 0 && toiletNumber !=0){
            tvOrderRoomType.setText(bedroomNumber+"室"+toiletNumber+"卫/"+badNums+"床");
        }else if(bedroomNumber != 0 && livingRoomNumber != 0 && toiletNumber ==0){
            tvOrderRoomType.setText(bedroomNumber+"室"+livingRoomNumber+"厅/"+badNums+"床");
        }else if(bedroomNumber != 0 && livingRoomNumber == 0 && toiletNumber ==0){
            tvOrderRoomType.setText(bedroomNumber+"室/"+badNums+"床");
        }else if(bedroomNumber == 0 && livingRoomNumber != 0 && toiletNumber ==0){
            tvOrderRoomType.setText(livingRoomNumber+"厅/"+badNums+"床");
        }else if(bedroomNumber == 0 && livingRoomNumber == 0 && toiletNumber !=0){
            tvOrderRoomType.setText(toiletNumber+"卫/"+badNums+"床");
        }else if(bedroomNumber == 0 && livingRoomNumber == 0 && toiletNumber ==0){
                tvOrderRoomType.setVisibility(View.INVISIBLE);
        }
        tvRoomOwner.setText(soi.getNickName());
        endTime = soi.getEndTime();
        tvOrderRoomDate.setText(startTime+"——"+endTime);
        tvOrderRoomBookPerson.setText(soi.getName());
        tvOrderRoomPhoneNum.setText(soi.getPhone());
        nums = soi.getReserveNumber();
        tvOrderRoomNums.setText(nums+"套");
        tvOrderRoomPersonCount.setText(soi.getCheckNumber()+"人");
        tvOrderRoomPrice.setText("¥"+soi.getPriceTotal());
        // Null and exactly 0.0 both show "---". Any other value shows as a deduction; for example,
        // 12.5 gives "-¥12.5".
        Double couponPrice = soi.getCouponPrice();
        if(couponPrice != null){
            if(couponPrice == 0.0){
                tvOrderRoomPriceCoupon.setText("---");
            }else {
                tvOrderRoomPriceCoupon.setText("-¥"+couponPrice);
            }
        }else {
            tvOrderRoomPriceCoupon.setText("---");
        }
        tvOrderRoomPay.setText("¥"+soi.getActualPrice());
        // The serial-number row shows the order id as text.
        tvOrderPlaceSerialNumber.setText(soi.getSoiId()+"");
    }

    /**
     * This listener serves the cancel button and the refund-withdraw button, attached after the
     * data arrives; orderDetailSet gives the action button its own listener through
     * orderOperation. Cancelling opens DismissOrderActivity and then closes this screen.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id",soiId);
        switch (v.getId()){
            case R.id.tv_dismiss_order:
                skipAct(DismissOrderActivity.class, bundle);
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.tv_order_operation:
                orderOperation(bundle);
                break;
            case R.id.btn_dismiss_refund:
                dismissRefundOrder();
                break;
        }
    }

    /**
     * Sends the withdraw request for the current soiId after showing the loading dialog. The reply
     * goes to dismissTime.
     */
    private void dismissRefundOrder() {
        showLoadingDialog();
        Observable<DismissBean> observable = mDataManager.dismissRefund(soiId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                dismissTime(dismissBean);
            }
        }));
    }

    private void dismissTime(DismissBean dismissBean) {
        // On "001" the success toast shows, then a new thread sleeps 2000 ms before closing the
        // screen and removing it from AppManager; an interrupt skips the close. Any other code
        // only shows the system_abnormal toast.
        if(dismissBean.getMesscode().equals("001")){
            ToastUtils.showShort(UIUtils.getStringResource(this,R.string.dismiss_refund_success));
            new Thread(){
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        finish();
                        AppManager.getInstance().remove(OrderDetailsActvity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {
            ToastUtils.showShort(UIUtils.getStringResource(this,R.string.system_abnormal));
        }
    }

    /**
     * This picks the action button's listener by its label, compared with the order_underway
     * entries, once orderDetailSet has set the label. Each branch leaves this screen and removes
     * it from AppManager. All of them reuse the bundle that already holds order_id.
     */
    private void orderOperation(final Bundle bundle) {
        String orperation = tvOrderOperation.getText().toString();
        if(orperation.equals(orderUnderways[1])){
            tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds room_id so the target screen gets the room along with the order id.
                    bundle.putLong("room_id",sriRid);
                    skipAct(OrderMakeOutActivity.class,bundle);
                    finish();
                    AppManager.getInstance().remove(OrderDetailsActvity.this);
                }
            });
        }else if(orperation.equals(orderUnderways[2])){
            tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts order_id again with soiId as it stands at click time, overwriting the
                    // value the bundle was built with.
                    bundle.putLong("order_id",soiId);
                    skipAct(OrderPayActivity.class,bundle);
                    finish();
                    AppManager.getInstance().remove(OrderDetailsActvity.this);
                }
            });
        }else if(orperation.equals(orderUnderways[3])){
            tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // order_price carries actualPrice from the reply.
                    bundle.putDouble("order_price",actualPrice);
                    skipAct(OrderRefundActivity.class,bundle);
                    finish();
                    AppManager.getInstance().remove(OrderDetailsActvity.this);
                }
            });
        }else if(orperation.equals(orderUnderways[4])){
            tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the room id and the thumbnail address, alongside the order id.
                    bundle.putLong("room_id",sriRid);
                    bundle.putString("room_img",src);
                    skipAct(OrderEvaluateActivity.class,bundle);
                    finish();
                    AppManager.getInstance().remove(OrderDetailsActvity.this);
                }
            });
        }
    }

    /**
     * Offsets in seconds, added to the server's second-based times before the ×1000 conversion:
     * 7200, 1800 and 259,200.
     */
    private long twoHour=2*60*60;
    private long halfHour=30*60;
    private long threeDays=3*24*60*60;

    /**
     * This runs once, at the first global layout after evaluateSet registers it, because it removes
     * itself straight away. A text that spans more than one line is capped at two lines and ends
     * with an ellipsis. Otherwise it is set to one line.
     */
    class MyOnGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            tvRoomEvaluate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The line count is known here because layout has already run. setLines fixes the
            // height at exactly that many lines, so a one-line review keeps a one-line height.
            if (tvRoomEvaluate.getLineCount() > 1) {
                tvRoomEvaluate.setLines(2);
                tvRoomEvaluate.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                tvRoomEvaluate.setLines(1);
            }
        }
    }


}

/*
 * Drives a booking form for one room. initView reads the room id, order id and mode from the
 * intent plus the stored user name; bindEvent creates the presenter with the mView callbacks and
 * sends the first form request. Replies arrive through mView at setOrder and setDescription, which
 * fill the views and set the shared fields (dates, counts, total, coupon, scId) that later
 * requests read. The calendar and coupon screens are opened for results, and onActivityResult
 * either refetches the form for new dates or reapplies the coupon to the payable amount.
 * Submitting validates the inputs and sends a reservation, and a success reply opens the order
 * submit screen and closes this one.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.OrderMakeOutContract;
import com.cyrorel.rent.service.entity.OrderMakOutBean;
import com.cyrorel.rent.service.entity.ReserveBean;
import com.cyrorel.rent.service.presenter.OrderMakeOutPresenter;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.AddDeleteView;
import com.cyrorel.rent.widget.AutoSplitTextView;
import com.cyrorel.rent.widget.GradientTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderMakeOutActivity extends BaseActivity<OrderMakeOutContract.Presenter> {
    /**
     * Address of the agreement page that the protocol link opens in the web-page activity.
     */
    private static final String PROTOCOL_HTML="http://www.rental.example/mobile_backend_web/views/newApp_specialTopic/special/agreement.html";
    /**
     * Request codes onActivityResult uses to tell the calendar result from the coupon result.
     */
    private static final int REQUST_CODE_DATE = 0;
    private static final int REQUST_COUNPON_STATE = 1;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.iv_order_room_img)
    ImageView ivOrderRoomImg;
    @Bind(R.id.ast_order_room_title)
    AutoSplitTextView astOrderRoomTitle;
    @Bind(R.id.tv_order_room_type)
    TextView tvOrderRoomType;
    @Bind(R.id.rl_order_title)
    RelativeLayout rlOrderTitle;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @Bind(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @Bind(R.id.tv_check_day)
    TextView tvCheckDay;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @Bind(R.id.tv_check_out_time)
    TextView tvCheckOutTime;
    @Bind(R.id.ll_date)
    LinearLayout llDate;
    @Bind(R.id.et_input_check_username)
    EditText etInputCheckUsername;
    @Bind(R.id.et_input_check_phone)
    EditText etInputCheckPhone;
    @Bind(R.id.add_delete_rooms_count)
    AddDeleteView addDeleteRoomsCount;
    @Bind(R.id.add_delete_check_persons_count)
    AddDeleteView addDeleteCheckPersonsCount;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.tv_pay_total)
    TextView tvPayTotal;
    @Bind(R.id.tv_check_details)
    TextView tvCheckDetails;
    @Bind(R.id.tv_counpon_value)
    TextView tvCounponValue;
    @Bind(R.id.ll_counpon)
    LinearLayout llCounpon;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_refunded)
    TextView tvRefunded;
    @Bind(R.id.tv_refund_alin)
    TextView tvRefundAlin;
    @Bind(R.id.ll_refund_protocol)
    LinearLayout llRefundProtocol;
    @Bind(R.id.cb_selected)
    CheckBox cbSelected;
    @Bind(R.id.tv_order_pay_acture)
    TextView tvOrderPayActure;
    @Bind(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @Bind(R.id.tv_room_residue)
    TextView tvRoomResidue;
    @Bind(R.id.gt_protocol)
    GradientTextView gtProtocol;
    @Bind(R.id.tv_room_person_nums)
    TextView tvRoomPersonNums;


    /**
     * Check-in and check-out strings, set from the reply in setDescription or from the calendar
     * result, and sent unchanged to the presenter and to the next screens.
     */
    private String startDate;
    private String endDate;

    private String roomTitle;
    private String lease;
    /**
     * Lease labels from the array resource, indexed by the reply's leaseType minus one.
     */
    private String[] leaseTypes;
    /**
     * Rooms available according to the reply; createAccount refuses to submit while this is zero
     * or less.
     */
    private int nums;
    /**
     * Price before the coupon; starts as the reply's total and is recomputed whenever the room
     * counter changes.
     */
    private Double totalPrice;
    private Long sriRid;
    /**
     * True when the room is not overnight; passed to the calendar as calendar_single.
     */
    private boolean isSingle;
    /**
     * Stay length shown in the form and repeated in the check_date text handed to the submit
     * screen.
     */
    private int dayGap;
    private int baseDay = 1;
    /**
     * Order id from the intent extras, replaced by the id in a successful reservation reply when
     * that reply carries one.
     */
    private Long soiId;
    private String userName;
    /**
     * Coupon id; null or 0 means no coupon, which makes reserveRoom send the plain request instead
     * of the order request.
     */
    private Long scId;
    /**
     * Coupon amount subtracted from totalPrice; it becomes 0.00 when shown as unavailable, so the
     * later subtractions have a number to unbox.
     */
    private Double coupon;
    /**
     * Room count the reply preselects; sent back on each refetch and used to split the reply's
     * total into a per-room price.
     */
    private int defaultNums;
    /**
     * Guest and room counts: filled from the reply, kept current by the counters' listeners,
     * reread in createAccount and sent with the reservation.
     */
    private Integer checkNumber;
    private Integer reserveNumber;
    /**
     * totalPrice minus coupon, as shown in the payable text and sent with the reservation.
     */
    Double actualPrice;


    /**
     * Presenter callbacks: both form replies go to setOrder and both reservation replies go to
     * reserveState. showLoadingDialog is empty here; the activity opens the dialog itself before
     * each request.
     */
    private OrderMakeOutContract.View mView =new OrderMakeOutContract.View(){
        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoading() {
            // Closes the dialog opened before each request.
            hideLoadingDialog();
        }

        @Override
        public void getMakeOutSuccess(OrderMakOutBean orderMakOutBean) {
            setOrder(orderMakOutBean);
        }

        @Override
        public void getMakOutDataSuccess(OrderMakOutBean orderMakOutBean) {
            setOrder(orderMakOutBean);
        }

        @Override
        public void reserveRoomSuccess(ReserveBean reserveBean) {
            reserveState(reserveBean);
        }

        @Override
        public void reserveRoomOrderSuccess(ReserveBean reserveBean) {
reserveState(reserveBean);
        }

    };

    /**
     * Only messcode 001 fills the form; any other code shows the reply's own message as a toast. A
     * null reservationRoomDto is passed on as two nulls, so setDescription shows the error toast
     * and closes the dialog.
     */
    private void setOrder(OrderMakOutBean orderMakOutBean) {
        String messcode = orderMakOutBean.getMesscode();
        if (messcode.equals("001")){
            OrderMakOutBean.ReservationRoomDtoBean reservationRoomDto = orderMakOutBean.getReservationRoomDto();
            setDescription(reservationRoomDto == null ? null : reservationRoomDto.getReservationRoom(), reservationRoomDto);
        }else if (messcode.equals("002")){
            ToastUtils.showShort(orderMakOutBean.getMessage());
        }else {
            ToastUtils.showShort(orderMakOutBean.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_make_out;
    }

    @Override
    protected void bindEvent() {
        // The presenter has to exist before the first request below and before any tap reaches
        // click.
        createPresenter(new OrderMakeOutPresenter(mView,this));
        // The agreement checkbox gates submission: unchecked greys the button and makes it
        // unclickable, checked restores the orange color and clickability.
        cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    btnSubmitOrder.setBackgroundColor(UIUtils.getColorResource(OrderMakeOutActivity.this,R.color.orange_ff9800));
                    btnSubmitOrder.setClickable(true);
                }else {
                    btnSubmitOrder.setBackgroundColor(UIUtils.getColorResource(OrderMakeOutActivity.this,R.color.gray_999999));
                    btnSubmitOrder.setClickable(false);

                }
            }
        });
// On this first request no reply or calendar result has set the dates yet, and defaultNums is
// still 0.
connecNetForMakeOutData();
    }



    /**
     * Set from the is_order extra; true sends getMakOut for the first load, false sends
     * getMakOutData.
     */
    private boolean isOrder=false;

    @Override
    protected void initView() {
        initApiService();
        tvTitle.setText("订单填写");
        // Loaded once here because setDescription indexes into it on every reply.
        leaseTypes = UIUtils.getArrayResource(this, R.array.popular_house_lease_type);
        EditTextUtils.dismissCursor(etInputCheckPhone,etInputCheckUsername);
        EditTextUtils.resetCursor(etInputCheckUsername);
        // The form starts with the agreement accepted.
        cbSelected.setChecked(true);
        Intent intent = getIntent();
        if (intent!=null){
            Bundle bundle = intent.getExtras();
            if (bundle!=null){
                // If there are no extras, sriRid and soiId stay null. If extras exist without
                // these keys, the ids become 0, and the mode defaults to non-order.
                sriRid = bundle.getLong("room_id",0);
                soiId =bundle.getLong("order_id",0);
                isOrder =bundle.getBoolean("is_order",false);
            }
        }
        // The stored user name is sent as the account in every request, and setDescription also
        // copies it into the phone field.
        userName = GlobalApplication.spUtils.getString("user_name");
        EditTextUtils.dismissCursor(etInputCheckUsername,etInputCheckPhone);
        EditTextUtils.resetCursor(etInputCheckPhone);
        EditTextUtils.resetCursor(etInputCheckPhone);
    }

    /**
     * One handler serves all six clickable views, chosen by id; whichever view was tapped, both
     * inputs lose their cursor afterwards.
     */
    @OnClick({R.id.ll_counpon, R.id.ll_back, R.id.ll_date, R.id.tv_check_details, R.id.gt_protocol, R.id.btn_submit_order})
    public void click(View view){
        switch (view.getId()) {
            case R.id.ll_counpon:
                // The coupon screen's answer comes back under REQUST_COUNPON_STATE and is applied
                // by setCounpon.
                Intent intent = new Intent(this, CounponActivity.class);
                Bundle couponBundle =new Bundle();
                // totalPrice and scId are set by setDescription; before the form has loaded both
                // go as 0.
                couponBundle.putDouble("price_total",totalPrice==null?0:totalPrice);
                couponBundle.putLong("scid",scId==null?0:scId);
                intent.putExtras(couponBundle);
                startActivityForResult(intent,REQUST_COUNPON_STATE);
                break;
            case R.id.ll_back:
                // Closing the form also removes it from the app's own activity list in AppManager.
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_date:
                // The calendar gets the current range to preselect, the single-day flag and a
                // request to show prices; its answer returns under REQUST_CODE_DATE.
                Intent intentDate = new Intent(this, CalendarActivity.class);
                intentDate.putExtra("sriRid",sriRid);
                intentDate.putExtra("calendar_single",isSingle);
                intentDate.putExtra("calendar_price_display",true);
                intentDate.putExtra("selecte_start_date",startDate);
                intentDate.putExtra("selecte_end_date",endDate);
                startActivityForResult(intentDate,REQUST_CODE_DATE);
                break;
            case R.id.tv_check_details:
                Bundle checkBundle =new Bundle();
                // The details screen gets the room id, the current range and the room count last
                // read from the counter or the reply.
                checkBundle.putLong("sriRid",sriRid);
                checkBundle.putString("select_start_time",startDate);
                checkBundle.putString("select_end_time",endDate);
                checkBundle.putInt("nums",reserveNumber);
                skipAct(CheckDetailsActivity.class,checkBundle);
                break;
            case R.id.gt_protocol:
                Bundle bundle =new Bundle();
                // Opens the agreement page in the web-page activity, with flags that activity
                // reads.
                bundle.putString("html_url",PROTOCOL_HTML);
                bundle.putBoolean("protocal",true);
                bundle.putBoolean("skip_page",true);
                skipAct(TourismFingerpostActivity.class,bundle);
                break;
            case R.id.btn_submit_order:
                createAccount();
                break;
        }
        EditTextUtils.dismissCursor(etInputCheckPhone,etInputCheckUsername);

    }

    /**
     * Reads both counters, then checks in order: phone present, phone format, name present, rooms
     * available. The first failure shows its toast and stops, so an empty phone never reaches the
     * format check. Only when all checks pass does it reserve.
     */
    private void createAccount() {
        String  phone = etInputCheckPhone.getText().toString();
        String checkName = etInputCheckUsername.getText().toString();
        reserveNumber = addDeleteRoomsCount.getAmmount();
        checkNumber = addDeleteCheckPersonsCount.getAmmount();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_user_phone));
            return;
        }
        if (!Utils.isPhone(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_corrent_phone_number));
            return;
        }
        if (TextUtils.isEmpty(checkName)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_reserve_name));
            return;
        }
        if (nums<=0) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.no_room_cant_reserve));
            return;
        }
        reserveRoom(phone,checkName);
    }

    /**
     * Both requests carry the same values, but scId and coupon appear in swapped positions in the
     * two argument lists.
     */
    private void reserveRoom(String phone,String checkName) {
        showLoadingDialog();
        // With a selected coupon the order variant of the request is used
        if (scId==null||scId==0){
            presenter.reserveRoom(userName,sriRid,soiId,checkName, phone,  startDate,endDate, reserveNumber, checkNumber, totalPrice,scId,coupon,actualPrice);

        }else {
            presenter.reserveRoomOrder(userName,sriRid,soiId,checkName, phone,  startDate,endDate, reserveNumber, checkNumber, totalPrice,coupon,scId,actualPrice);
        }

    }

    private void reserveState(ReserveBean reserveBean) {
        // On 001 the reply's order id replaces soiId when present; otherwise the id from the
        // intent is kept. The submit screen gets the order id, title and a stay text built from
        // startDate, endDate and dayGap, then this screen closes and leaves the app's list.
        if (reserveBean.getMesscode().equals("001")){
            ReserveBean.OrderInfoDtoBean orderInfoDto = reserveBean.getOrderInfoDto();
            if (orderInfoDto!=null){
                soiId = orderInfoDto.getSoiId();

            }
            Bundle bundle =new Bundle();
            bundle.putLong("order_id",soiId);
            bundle.putString("roomTitle",roomTitle);
            bundle.putString("check_date",startDate+"至"+endDate+" 共"+dayGap+"天");
            skipAct(OrderSubmitActivity.class,bundle);
            finish();
            AppManager.getInstance().remove(this);
        }else {
            // Any other code shows a generic error and leaves the form open for another try.
            ToastUtils.showShort(UIUtils.getStringResource(this,R.string.system_abnormal));
        }
    }

    /**
     * Opens the loading dialog, which mView.hideLoading closes when the reply arrives.
     */
    private void connecNetForMakeOutData() {
        showLoadingDialog();
        if (!isOrder){
            presenter.getMakOutData(sriRid,userName,startDate,endDate,soiId,defaultNums);
        }else {
            presenter.getMakOut(sriRid,userName);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case REQUST_CODE_DATE:
                    setResultData(data);
                    break;
                case REQUST_COUNPON_STATE:
                    setCounpon(data);
                    break;
            }
        }
    }

    /**
     * With no data the previous coupon stays. When data is read, getDoubleExtra returns a
     * primitive, so coupon is then non-null and defaults to 0. The amount goes through
     * Utils.doubleToString before display and subtraction, e.g. total 594.0 with coupon 20.0 shows
     * payable 574.0.
     */
    private void setCounpon(Intent data) {
       if (data!=null){
           scId = data.getLongExtra("scid", 0);
           coupon = data.getDoubleExtra("price_counpon", 0);
       }
        if (coupon!=null){
            coupon=Double.valueOf(Utils.doubleToString(coupon));
            tvCounponValue.setText("-¥"+coupon);
        }else {
            tvCounponValue.setText("无可用优惠劵");
            coupon=0.00;
        }
        actualPrice = totalPrice-coupon;
        tvOrderPayActure.setText(""+Utils.doubleToString(actualPrice));
    }

    /**
     * Shows the calendar's range and its day label, then refetches the form; the reply reruns
     * setDescription, which recomputes prices, counts and dayGap for the new dates. The day_gap
     * extra is stored in baseDay, not in the dayGap field.
     */
    private void setResultData(Intent data) {
        if (data!=null){
            startDate = data.getStringExtra("start_time_into");
            endDate= data.getStringExtra("end_time_into");
            String gapDay = data.getStringExtra("day_gap_coutn");
            int dayGap = data.getIntExtra("day_gap",1);
            tvCheckInDate.setText(startDate);
            tvCheckOutDate.setText(endDate);
            tvCheckDay.setText(gapDay);
            this.baseDay=dayGap;
            showLoadingDialog();
            presenter.getMakOutData(sriRid,userName,startDate,endDate,soiId,defaultNums);
        }

    }

    /**
     * Fills the whole form from a 001 reply and sets the fields that later clicks and requests
     * read. If either part is missing, it toasts and closes the loading dialog itself.
     */
    private void setDescription(OrderMakOutBean.ReservationRoomDtoBean.ReservationRoomBean reservationRoom , OrderMakOutBean.ReservationRoomDtoBean reservationRoomDto) {
        if (reservationRoom==null||reservationRoomDto==null){
            ToastUtils.showShort(UIUtils.getStringResource(this,R.string.system_abnormal));
            hideLoadingDialog();
            return;
        }else {
            nums = reservationRoomDto.getNums();
            String name=reservationRoomDto.getName();
            // coupon starts as the reply's price field; a null price is treated as no coupon
            // further down.
            coupon = reservationRoomDto.getPrice();
            if (name!=null&&!TextUtils.isEmpty(name)){
                etInputCheckUsername.setText(name);
            }
            roomTitle = reservationRoom.getRoomTitle();
            scId = reservationRoomDto.getScId();
            Glide.with(this)
                    .load(reservationRoom.getPicSrc())
                    .bitmapTransform(new RoundedCornersTransformation(OrderMakeOutActivity.this,DeviceUtils.dip2px(OrderMakeOutActivity.this, 6.0F),0, RoundedCornersTransformation.CornerType.ALL))
                    .placeholder(R.drawable.abc_default)
                    .into(ivOrderRoomImg);
            astOrderRoomTitle.setText(roomTitle);
            int bedNumber = reservationRoom.getBedNumber();
            int checkNumber = reservationRoom.getCheckNumber();
            int leaseType = reservationRoom.getLeaseType();
            // leaseType 1 to 5 picks labels 0 to 4; any other value keeps whatever lease text was
            // set before.
            if (leaseType==1){
                lease = leaseTypes[0];
            } else if (leaseType==2){
                lease = leaseTypes[1];
            } else if (leaseType==3){
                lease = leaseTypes[2];
            } else if (leaseType==4){
                lease = leaseTypes[3];
            } else if (leaseType==5){
                lease = leaseTypes[4];
            }
            tvOrderRoomType.setText(lease+bedNumber+"床/宜住"+checkNumber+"人");
            startDate = reservationRoomDto.getStartTime();
            endDate = reservationRoomDto.getEndTime();
            tvCheckInDate.setText(startDate);
            tvCheckInTime.setText(reservationRoom.getCheckTime());
            tvCheckOutDate.setText(endDate);
            tvCheckOutTime.setText(reservationRoom.getCheckOutTime());
            // Overnight rooms show getDayCount as is, so a count of 2 shows 共2天; other rooms add
            // one, so the same range shows 共3天, and isSingle tells the calendar to pick a single
            // day.
            int whetherOvernight = reservationRoom.getWhetherOvernight();
            if (whetherOvernight==1){
                isSingle=false;
                dayGap = Utils.getDayCount(reservationRoomDto.getStartTime(),reservationRoomDto.getEndTime());
                tvCheckDay.setText("共"+dayGap+"天");
            }else {
                isSingle=true;
                dayGap= Utils.getDayCount(reservationRoomDto.getStartTime(),reservationRoomDto.getEndTime())+1;
                tvCheckDay.setText("共"+dayGap+"天");
            }
            etInputCheckPhone.setText(userName);
            // The room counter is capped at the available count. Its icons show add disabled at
            // the maximum and delete disabled at one, e.g. nums 3 with default 1 enables add only.
            // With one room or fewer, both are disabled.
            addDeleteRoomsCount.setMaxRange(reservationRoomDto.getNums());
            defaultNums = reservationRoomDto.getDefaultNums();
            if (reservationRoomDto.getNums()>1){
                if (reservationRoomDto.getDefaultNums()==1) {
                    addDeleteRoomsCount.setValues(R.drawable.add_clicked, R.drawable.delete_unclicked, "套",defaultNums);
                }else if (reservationRoomDto.getDefaultNums()==reservationRoomDto.getNums()){
                    addDeleteRoomsCount.setValues(R.drawable.add_unclicked, R.drawable.delete_clicked, "套",defaultNums);
                }else {
                    addDeleteRoomsCount.setValues(R.drawable.add_clicked, R.drawable.delete_clicked, "套",defaultNums);
                }
            }else {
                addDeleteRoomsCount.setValues(R.drawable.add_unclicked, R.drawable.delete_unclicked, "套",defaultNums);
            }
            reserveNumber = reservationRoomDto.getDefaultNums();
            addDeleteRoomsCount.setAmmount(reserveNumber);
            // The guest counter is capped by the room's guest capacity and uses the same icon
            // rule, with the reply's checkNumber and defaultCheckNumber.
            this.checkNumber = reservationRoom.getCheckNumber();
            addDeleteCheckPersonsCount.setMaxRange(this.checkNumber);
            tvRoomPersonNums.setText(UIUtils.getStringResource(this,R.string.appropriate)+this.checkNumber+UIUtils.getStringResource(this,R.string.appropriate_nums));
            int defaultCheckNumber = reservationRoomDto.getDefaultCheckNumber();
            if (reservationRoomDto.getCheckNumber()>1){
                if (reservationRoomDto.getDefaultCheckNumber()==1) {
                    addDeleteCheckPersonsCount.setValues(R.drawable.add_clicked, R.drawable.delete_unclicked, "人",defaultCheckNumber);
                }else if (reservationRoomDto.getDefaultCheckNumber()==reservationRoomDto.getCheckNumber()){
                    addDeleteCheckPersonsCount.setValues(R.drawable.add_unclicked, R.drawable.delete_clicked, "人",defaultCheckNumber);
                }else {
                    addDeleteCheckPersonsCount.setValues(R.drawable.add_clicked, R.drawable.delete_clicked, "人",defaultCheckNumber);
                }
            }else {
                addDeleteCheckPersonsCount.setValues(R.drawable.add_unclicked, R.drawable.delete_unclicked, "人",defaultCheckNumber);
            }
            addDeleteCheckPersonsCount.setAmmount(reservationRoomDto.getDefaultCheckNumber());
            // Keeps the guest count field in step with the counter so the reservation sends the
            // shown value.
            addDeleteCheckPersonsCount.setOnAmountChangeListener(new AddDeleteView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int ammount) {
                    OrderMakeOutActivity.this.checkNumber = ammount;
                }
            });

            // A null total skips the total text here, but the price computed below unboxes it all
            // the same.
            totalPrice = reservationRoomDto.getTotalPrice();
            if (totalPrice!=null){
                String total = Utils.doubleToString(totalPrice);
                tvPayTotal.setText("¥"+total);
            }
            // The reply's total is for defaultNums rooms; the room counter multiplies the price of
            // one room by the new amount, e.g. 3 × 198.0 = 594.0.
            final double price = reservationRoomDto.getTotalPrice() / Math.max(defaultNums, 1);
            tvRoomResidue.setText(UIUtils.getStringResource(this, R.string.select_rooms_count) + reservationRoomDto.getNums() + "套");
            // Each change recomputes total and payable from the per-room price, e.g. 2 rooms at
            // 198.0 with a 20.0 coupon show 396.0 and payable 376.0.
            addDeleteRoomsCount.setOnAmountChangeListener(new AddDeleteView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int ammount) {
                    reserveNumber=ammount;
                    totalPrice = ammount*price;
                    tvPayTotal.setText("¥" + Utils.doubleToString(totalPrice));
                    if (coupon!=null){
                        actualPrice = totalPrice -coupon;
                        tvOrderPayActure.setText(""+Utils.doubleToString(actualPrice));
                    }else {
                        tvOrderPayActure.setText(""+Utils.doubleToString(totalPrice));
                    }
                }
            });
            // With no coupon, the none text is shown and coupon becomes 0.00, so payable equals
            // total.
            if (coupon ==null) {
                tvCounponValue.setText("无可用优惠劵");
                coupon = 0.00;
            } else {
                String coup = Utils.doubleToString(coupon);
                tvCounponValue.setText("-¥" + coup);
            }
            actualPrice = totalPrice -coupon;
            tvOrderPayActure.setText(""+Utils.doubleToString(actualPrice));
            // 0 shows the non-refundable texts, and 1 builds the refundable text from the
            // agreement value and check-in time; any other value leaves both texts as they were.
            int whertherRefund = reservationRoom.getWhertherRefund();
            if (whertherRefund==0){
                tvRefunded.setText("不"+UIUtils.getStringResource(this, R.string.refund_protocol));
                tvRefundAlin.setText(UIUtils.getStringResource(this,R.string.refund_protocol_not_refund));

            }else if (whertherRefund==1){
                tvRefunded.setText(UIUtils.getStringResource(this,R.string.refund_protocol));
                tvRefundAlin.setText(UIUtils.getStringResource(this,R.string.refund_protocol_refunded1)+reservationRoomDto.getRefundAgreement()
                        +reservationRoom.getCheckTime()+UIUtils.getStringResource(this, R.string.refund_protocol_refunded2));
            }


        }
    }

}

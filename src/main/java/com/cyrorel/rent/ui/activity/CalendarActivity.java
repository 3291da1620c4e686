/*
 * Shows a month calendar that either only displays dates or lets the user pick a date range, then
 * returns the chosen range to the caller as result extras. initView reads the mode flags,
 * preselected dates and room id from the launching intent, and bindEvent relies on those flags to
 * build the calendar, so initView must have run before it. When prices are requested, bindEvent
 * also fetches the room's per-day data and installs a decorator that draws availability and prices
 * on the cells. The confirm button reads the picker's selection, formats it several ways and
 * finishes with RESULT_OK; the back container just finishes.
 */
package com.cyrorel.rent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.CalendarBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.RoomDetailBean;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.calendar.CalendarCellDecorator;
import com.cyrorel.rent.widget.calendar.CalendarCellView;
import com.cyrorel.rent.widget.calendar.CalendarPickerView;
import com.cyrorel.rent.widget.calendar.DefaultDayViewAdapter;
import com.cyrorel.rent.widget.calendar.RangeState;
import com.cyrorel.rent.widget.calendar.SampleDecorator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 日历的Activity
 */
public class CalendarActivity extends BaseActivity implements
        CalendarPickerView.OnInvalidDateSelectedListener, SampleDecorator.CallbackBySelected {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.calendar_view)
    CalendarPickerView calendarView;
    @Bind(R.id.tv_ensure_calendar)
    GradientTextView tvEnsureCalendar;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;

    //是否首尾时间和天数是单独显示
    private boolean isSingle = false;
    //是否显示房间价格和剩余房间数
    private boolean isDisplayPrice = false;
    //是否只显示日历不可以选择
    private boolean isOnlyDisplay;


    /**
     * Maps a day string from the server to whether that day has nums above zero; rebuilt on every
     * price response and handed to the decorator.
     */
    private HashMap<String, Boolean> roomDate;
    /**
     * Maps the same day strings to that day's price.
     */
    private HashMap<String, Double> roomPrice;
    /**
     * Days from today through the last day in the price list, plus one; stays 0 when the list is
     * empty or the last day fails to parse.
     */
    private int showDay;

    /**
     * Preselected range from the intent; resultIntent overwrites both with the
     * ConverMonthsToString form of the selection before returning.
     */
    private String startTime;
    private String endTime;
    /**
     * Selection read from the picker at confirm time and its count; only the first and last
     * entries are used as the range ends.
     */
    private List<Date> selectedDates;
    private int size;
    /**
     * Room id sent with the price request; 0 when the intent lacks it.
     */
    private long sriId;
    private Date selectedDate;
    /**
     * First and last selected dates in ConverToString form, returned as start_time_into and
     * end_time_into.
     */
    private String end;
    private String start;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void bindEvent() {

        // The calendar is built synchronously here, while the price decorator is attached later,
        // whenever the request answers.
        initCalendar();
        if (isDisplayPrice)
            connectNetForPrice();
    }

    /**
     * 获取房间每天的价格
     */
    private void connectNetForPrice() {
        // Requests the per-day room data for sriId; the base class's subscriber wrapper delivers
        // the result to onNext or onError.
        Observable<CalendarBean> observable = mDataManager.getCalendarData(sriId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<CalendarBean>() {

            @Override
            public void onNext(CalendarBean calendarBean) {
                getData(calendarBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                // Errors get only the default callback handling, so the calendar keeps its plain
                // day views with no decorator.
                super.onError(mHttpExceptionBean);
            }
        }));
    }

    @Override
    protected void initView() {
        initApiService();
        tvTitle.setText("房屋日历");
        // Shown by default; initCalendar hides it again in display-only mode.
        tvEnsureCalendar.setVisibility(View.VISIBLE);
        Intent intent = this.getIntent();
        if (intent != null) {
            // Each flag defaults to false when its extra is absent; the keys must match exactly
            // what the launching screen puts.
            isSingle = intent.getBooleanExtra("calendar_single", false);
            isDisplayPrice = intent.getBooleanExtra("calendar_price_display", false);
            isOnlyDisplay = intent.getBooleanExtra("canlendar_display", false);
            startTime = intent.getStringExtra("selecte_start_date");
            endTime = intent.getStringExtra("selecte_end_date");

            sriId = intent.getLongExtra("sriRid", 0);

        }
    }

    private void getData(CalendarBean calendarBean) {
        // The calendar is filled only when messcode equals this exact string; any other code shows
        // the server's own message as a short toast.
        if (calendarBean.getMesscode().equals("001")) {
            setCalendarData(calendarBean.getRoomPriceCalendarList());
        } else {
            ToastUtils.showShort(calendarBean.getMessage());
        }
    }


    private void setCalendarData(List<RoomDetailBean.RoomDtosBean.RoomPriceCalendarListDtoBean> roomPriceCalendarList) {
        // Both maps are replaced rather than merged, so a second response discards the entries of
        // the first.
        roomDate = new HashMap<>();
        roomPrice = new HashMap<>();
        if (roomPriceCalendarList != null && roomPriceCalendarList.size() != 0) {
            for (int i = 0; i < roomPriceCalendarList.size(); i++) {
                // Availability is stored as a boolean: a day with nums 3 maps to true, a day with
                // nums 0 to false.
                roomDate.put(roomPriceCalendarList.get(i).getTime(), roomPriceCalendarList.get(i).getNums() > 0);
                LogUtils.e(roomPriceCalendarList.get(i).getTime() + " ______@@@@@_______________   " + roomPriceCalendarList.get(i).getNums());
                roomPrice.put(roomPriceCalendarList.get(i).getTime(), roomPriceCalendarList.get(i).getPrice());
                LogUtils.e(roomPriceCalendarList.get(i).getTime() + " ________^^^^^^^^_____________   " + roomPriceCalendarList.get(i).getPrice());
            }

            // The last list entry is taken as the furthest day, so the list must be in ascending
            // date order.
            String lastDay = roomPriceCalendarList.get(roomPriceCalendarList.size() - 1).getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Parses the day as yyyy-MM-dd; a ParseException is only printed, and showDay
                // keeps its previous value.
                Date lastDate = sdf.parse(lastDay);
                // Adds one so both ends count: if getDateDeffence returns 9, showDay becomes 10.
                showDay = Utils.getDateDeffence(new Date().toString(), lastDate.toString()) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar maxCalendar = null;
        if ((showDay) != 0) {
            maxCalendar = Calendar.getInstance();
            maxCalendar.add(Calendar.DAY_OF_MONTH, showDay + 1);
        } else {
            maxCalendar = Calendar.getInstance();
            maxCalendar.add(Calendar.MONTH, 1);
        }

        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.MONTH, -1);
        // Replaces the picker's decorators with a single SampleDecorator built from this activity,
        // which implements SampleDecorator.CallbackBySelected, the two flags, both maps and the
        // picker itself.
        calendarView.setDecorators(Arrays.<CalendarCellDecorator>asList(
                new SampleDecorator(this,
                        isSingle,
                        isDisplayPrice,
                        roomDate,
                        roomPrice,
                        calendarView,
                        "")
        ));
    }

    /**
     * 初始化日历的时间范围
     */
    private void initCalendar() {
        //显示六个月的月历
        Calendar nextDate = Calendar.getInstance();
        // The upper bound is six months from now, and the lower bound is the current time in both
        // modes.
        nextDate.add(Calendar.MONTH, 6);
        // Display-only mode hides the confirm button, so resultIntent cannot be reached from this
        // screen.
        if (isOnlyDisplay) {
            showDisPlayCalendar(nextDate);
            tvEnsureCalendar.setVisibility(View.GONE);
        } else {
            showRangePriceCalendar(nextDate);
        }
    }

    /**
     * 只被展示的日历
     *
     * @param nextDate
     */
    private void showDisPlayCalendar(Calendar nextDate) {
        /*重置AUi*/
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        // SINGLE mode with today preselected, over the range from now to nextDate.
        calendarView.init(new Date(), nextDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date())
                .displayOnly();
    }

    /**
     * 带入日期范围,若范围小鱼今天,则显示今天之后
     *
     * @param nextDate
     */
    private void showRangePriceCalendar(Calendar nextDate) {
        List<Date> dates;
        Calendar defaultCalendar;
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        defaultCalendar = Calendar.getInstance(); // creates calendar
        dates = new ArrayList<>();

        // The intent range is used only when both strings are non-empty; otherwise the default
        // pair is today and tomorrow.
        if (startTime != null && !TextUtils.isEmpty(startTime) && endTime != null && !TextUtils.isEmpty(endTime)) {

            try {
                // compareDate checks the passed start against the current time; when it fails, the
                // default today-tomorrow pair is used instead.
                if (Utils.compareDate(startTime, defaultCalendar.getTime())) {
                    dates.add(Utils.ConverToDate(startTime));
                    dates.add(Utils.ConverToDate(endTime));

                } else {
                    // Adding 0 days leaves today, and the next add moves to tomorrow, so a start
                    // on the 5th yields the pair 5th and 6th.
                    defaultCalendar.add(Calendar.DATE, 0);
                    dates.add(defaultCalendar.getTime());                   // adds first date in array
                    defaultCalendar.add(Calendar.DATE, 1);
                    dates.add(defaultCalendar.getTime());
                }

            } catch (Exception e) {
                // If ConverToDate throws, the failure is only printed, and init then receives zero
                // entries, or one when only the end date failed.
                e.printStackTrace();
            }

        } else {
            defaultCalendar.add(Calendar.DATE, 0);
            dates.add(defaultCalendar.getTime());                   // adds first date in array
            defaultCalendar.add(Calendar.DATE, 1);
            dates.add(defaultCalendar.getTime());
        }

        // RANGE mode lets the user pick a start and an end, and withSelectedDates marks the
        // preselected pair.
        calendarView.init(new Date(), nextDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(dates);
        // Invalid-date taps are routed to onInvalidDateSelected, whose body here is empty.
        initListener();

    }

    private void initListener() {
        calendarView.setOnInvalidDateSelectedListener(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_ensure_calendar})
    public void click(View view) {
        // Confirm returns the selection; back finishes and also removes this activity from
        // AppManager.
        switch (view.getId()) {
            case R.id.tv_ensure_calendar:
                resultIntent();
                break;
            case R.id.ll_back:
                this.finish();
               AppManager.getInstance().remove(this);
                break;
        }

    }

    /**
     * 返回intent数据
     */
    private void resultIntent() {

        selectedDates = calendarView.getSelectedDates();
        size = selectedDates.size();
        // An empty selection shows the select_date toast instead of returning anything.
        if (size > 0) {

        // The same two end dates are formatted by three different Utils converters, and each form
        // is sent under its own extra key.
        String startDate = Utils.ConverMonthToString(selectedDates.get(0));
        String endDate = Utils.ConverMonthToString(selectedDates.get(size - 1));
        startTime = Utils.ConverMonthsToString(selectedDates.get(0));
        endTime = Utils.ConverMonthsToString(selectedDates.get(size - 1));
        start = Utils.ConverToString(selectedDates.get(0));
        end = Utils.ConverToString(selectedDates.get(size - 1));

      /*确定按钮*/
        String st = Utils.ConverToString(selectedDates.get(0));
        String ed = Utils.ConverToString(selectedDates.get(size - 1));
        // dayGap is whatever getDayCount returns for the two ConverToString strings, and both
        // branches below build their texts from it.
        int dayGap = Utils.getDayCount(st, ed); //天数差

        String dayGapCount;
        String StartEnd;
        // Single mode counts both end days: a gap of 3 is reported as 4 days, and a same-day pick
        // with gap 0 is accepted as 1 day.
        if (isSingle) {
                StartEnd = st + " - " + ed + "  共" + (dayGap+1)+ "天";
                dayGapCount = "共" + (dayGap + 1)+ "天";

                Intent intent = new Intent();
                intent.putExtra("selete_date", StartEnd);
                intent.putExtra("selecte_start_date", startDate);
                intent.putExtra("selecte_end_date", endDate);
                intent.putExtra("select_start_time", startTime);
                intent.putExtra("select_end_time", endTime);
                intent.putExtra("day_gap_coutn", dayGapCount);
                // day_gap carries the raw gap, not the plus-one value used in the texts.
                intent.putExtra("day_gap", dayGap);//天数
                intent.putExtra("start_time_into", start);
                intent.putExtra("end_time_into", end);
                // The caller receives RESULT_OK with these extras, then this screen finishes and
                // is removed from AppManager.
                setResult(Activity.RESULT_OK, intent);
                finish();
                AppManager.getInstance().remove(this);

            } else {
                // Range mode reports the gap itself, for example 3 days for a gap of 3.
                dayGapCount = "共" + dayGap + "天";
                StartEnd = st + " - " + ed + "  共" + dayGap + "天";

                // A gap below 1, such as picking the same day twice, shows the select_date toast
                // and keeps the screen open.
                if (dayGap < 1) {
                    //如果起始时间与结束时间相同
                    ToastUtils.showShort(UIUtils.getStringResource(this, R.string.select_date));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selete_date", StartEnd);
                    intent.putExtra("selecte_start_date", startDate);
                    intent.putExtra("selecte_end_date", endDate);
                    intent.putExtra("select_start_time", startTime);
                    intent.putExtra("select_end_time", endTime);
                    intent.putExtra("day_gap_coutn", dayGapCount);
                    intent.putExtra("day_gap", dayGap);//天数
                    intent.putExtra("start_time_into", start);
                    intent.putExtra("end_time_into", end);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    AppManager.getInstance().remove(this);
                }
            }

        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.select_date));
        }
    }

    @Override
    public void onInvalidDateSelected(Date date) {

    }

    @Override
    public void callbackBySelectedAct() {
    }

    /**
     * Clears both selection flags and the range state on the given cell, then refreshes its
     * drawable state so it redraws unselected.
     */
    @Override
    public void callBackBySelectError(CalendarCellView cellView) {
        cellView.setInSelected(false);
        cellView.setOutSelected(false);
        cellView.setRangeState(RangeState.NONE);
        cellView.refreshDrawableState();
    }
}

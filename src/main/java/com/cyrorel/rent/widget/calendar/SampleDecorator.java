/*
 * Sets the text of each calendar cell and, for cells flagged as both in-date and out-date, checks
 * the picker's selected dates against room availability. The label is "今天" or the day number.
 * Under it comes a rented mark, a price, or blank padding, looked up in roomDate and roomPrice by
 * the key Utils.ConverToString gives for the date. Decoration also sets the cell descriptor's
 * no-room flag. The availability check writes the shared allAvailable field and then calls one of
 * the two CallbackBySelected methods, so every such decoration fires a callback.
 */
package com.cyrorel.rent.widget.calendar;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义，显示日期数据装饰dayCellView dateView
 */
public class SampleDecorator implements CalendarCellDecorator {
    private boolean isSingle;
    private boolean isDisplayPrice;
    private CallbackBySelected callback;
    /**
     * 该日期下是否有房间
     */
    private HashMap<String, Boolean> roomDate;
    /**
     * 该日期下的房间价格
     */
    private HashMap<String, Double> roomPrice;
    /**
     * Used only to read the currently selected dates during the availability check.
     */
    private CalendarPickerView calendar;

    public SampleDecorator(CallbackBySelected callback, boolean isSingle, boolean isDisplayPrice, HashMap<String, Boolean> roomDate, HashMap<String, Double> roomPrice,
                           CalendarPickerView calendar, String comeWhere) {
        this.isSingle = isSingle;
        this.isDisplayPrice = isDisplayPrice;
        this.callback = callback;
        this.roomDate = roomDate;
        this.roomPrice = roomPrice;
        this.calendar = calendar;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Calendar calNow = Calendar.getInstance();
        String showPrice = "";
        String showDate;
        // The cell view's tag must hold its MonthCellDescriptor; it receives the no-room flag and
        // supplies the in-date and out-date checks.
        MonthCellDescriptor cell = (MonthCellDescriptor) cellView.getTag();
        // Year, month and day are compared separately, so the time of day never matters.
        if (cal.get(Calendar.YEAR) == calNow.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == calNow.get(Calendar.MONTH) && cal.get(Calendar.DAY_OF_MONTH) == calNow.get(Calendar.DAY_OF_MONTH)) {
            showDate = "今天";
        } else {
            showDate = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
        }
        // With no map, or an empty one, no price line is built and the no-room flag is left
        // untouched.
        if (roomDate != null && roomDate.size() > 0) {
            // A date missing from roomDate gets blank padding and counts as no room; false means
            // rented; true means available, with the price shown only if roomPrice has one.
            if (roomDate.get(Utils.ConverToString(date)) != null) {
                if (!roomDate.get(Utils.ConverToString(date))) {
                    showPrice = "\n已租";
                    cell.setNoRoom(true);
                } else {
                    cell.setNoRoom(false);
                    if (roomPrice.get(Utils.ConverToString(date)) != null) {
                        Log.e("TAG", Utils.ConverToString(date) + "---" + roomPrice.get(Utils.ConverToString(date)).toString());
                        Double value = roomPrice.get(Utils.ConverToString(date));
                        // Whole prices drop the decimal: 120.0 shows as "¥120", while 99.5 keeps
                        // Double's text "¥99.5".
                        if (value % 1.0 == 0) {
                            String price = String.valueOf(value.longValue());
                            showPrice = "\n" + "¥" + price;
                        } else {
                            showPrice = "\n" + "¥" + roomPrice.get(Utils.ConverToString(date)).toString();
                        }
                    }
                }
            } else {
                showPrice = "\n  ";
                cell.setNoRoom(true);
            }
        }
        if (isDisplayPrice) {
            // Example: "今天" with price "\n¥120" gives " 今天\n¥120", 8 characters long. The first
            // span covers 0 to 3 (space and date), and the second covers 4 to 8, skipping the
            // newline at index 3.
            SpannableString styledText = new SpannableString(" " + showDate + showPrice);
            styledText.setSpan(new TextAppearanceSpan(GlobalApplication.getContext(), R.style.calendra1), 0, showDate.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With no price line (no data, or no price for the day) there is nothing to style.
            if (showPrice.length() > 0) {
                styledText.setSpan(new TextAppearanceSpan(GlobalApplication.getContext(), R.style.calendra2), showDate.length() + 2,
                        showPrice.length() + showDate.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView dayOfMonthTextView = cellView.getDayOfMonthTextView();
            dayOfMonthTextView.setText(styledText, TextView.BufferType.SPANNABLE);
        } else {
            SpannableString string = new SpannableString(" " + showDate);
            // Without prices the whole label, leading space included, is drawn at 80 percent size.
            string.setSpan(new RelativeSizeSpan(0.8f), 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cellView.getDayOfMonthTextView().setText(string);
        }
        // Single mode checks once one date is selected; range mode needs more than one.
        int vertifyDate = 0;
        if (!isSingle) {
            vertifyDate = 1;
        }
        if (cell.isInDate() && cell.isOutDate()) {
            allAvailable = true;
            if (roomDate != null && roomDate.size() > 0) {
                List<Date> dates = calendar.getSelectedDates();
                if (dates.size() > vertifyDate) {
                    // The loop stops before the last selected date, so with three dates only the
                    // first two are looked up.
                    for (int i = 0; i < dates.size() - 1; i++) {
                        // Keys here come from Utils.parseDate applied to the Date's toString text,
                        // not from ConverToString as in the display lookup above.
                        if (roomDate.get(Utils.parseDate(dates.get(i).toString())) != null) {
                            if (!roomDate.get(Utils.parseDate(dates.get(i).toString()))) {
                                // The first rented date stops the scan; dates missing from
                                // roomDate leave allAvailable true.
                                allAvailable = false;
                                break;
                            }
                            allAvailable = true;
                        }
                    }
                }
            }
            // The error callback gets this cell's view, so the caller can react on the cell that
            // completed the selection.
            if (allAvailable) {
                callback.callbackBySelectedAct();
            } else {
                callback.callBackBySelectError(cellView);
            }
        }
    }

    /**
     * Set to true again before each check, so a selection in which no date gets checked counts as
     * available.
     */
    boolean allAvailable = true;

    //选择日期回调接口
    public interface CallbackBySelected {
        /**
         * 所选日期均可租时的回调
         */
        void callbackBySelectedAct();

        /**
         * 所选日期中有已租日期时的回调
         */
        void callBackBySelectError(CalendarCellView cell);
    }
}

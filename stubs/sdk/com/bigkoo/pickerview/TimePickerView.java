/* Stand-in for Android-PickerView 3.x's TimePickerView (not served by any registry): show() opens a
   Dialog holding Android's own DatePicker (limited to the range, set to the date) above the custom
   layout; returnData() reports the chosen day to the OnTimeSelectListener. Wheel styling (type,
   label, colours) is not drawn: the DatePicker shows year, month and day. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mTimeSelectListener;
    private final DatePicker mDatePicker;
    private final View mCustomView;
    private final LinearLayout mContentView;
    private Dialog mDialog;

    private TimePickerView(Builder builder) {
        mContext = builder.mContext;
        mTimeSelectListener = builder.mTimeSelectListener;
        mDatePicker = new DatePicker(mContext);
        if (builder.mStartDate != null) {
            mDatePicker.setMinDate(builder.mStartDate.getTimeInMillis());
        }
        if (builder.mEndDate != null) {
            mDatePicker.setMaxDate(builder.mEndDate.getTimeInMillis());
        }
        Calendar date = builder.mDate != null ? builder.mDate : Calendar.getInstance();
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        mContentView = new LinearLayout(mContext);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.addView(mDatePicker);
        mCustomView = LayoutInflater.from(mContext).inflate(builder.mLayoutRes, mContentView, false);
        mContentView.addView(mCustomView);
        if (builder.mCustomListener != null) {
            builder.mCustomListener.customLayout(mCustomView);
        }
    }

    public void show() {
        if (mDialog == null) {
            // Android-PickerView shows its picker inside the activity's decor view unless it is
            // set up as a dialog, but this stub always opens a separate Dialog and builds it on
            // the first show().
            mDialog = new Dialog(mContext);
            mDialog.setContentView(mContentView);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** 把选中的日期交给OnTimeSelectListener */
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mTimeSelectListener != null) {
            mTimeSelectListener.onTimeSelect(chosen.getTime(), mCustomView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mTimeSelectListener;
        private Calendar mDate;
        private Calendar mStartDate;
        private Calendar mEndDate;
        private int mLayoutRes;
        private CustomListener mCustomListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mTimeSelectListener = listener;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            mLayoutRes = layoutRes;
            mCustomListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

/*
 * Display state for one day cell is held in seven fields. setDescriptor fills them all at once,
 * the setters change them one at a time, and each change repaints through updateLook. updateLook
 * derives the background and the text color from the combined flags, so those rules live in one
 * place. The text view is attached after construction; until then only visibility and background
 * are updated.
 */
package com.cyrorel.rent.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;

/**
 * 月历中的一个日期格子。格子里的日期TextView由DayViewAdapter放进来；tag是它的MonthCellDescriptor。
 * 外观：所选日期蓝底白字（期间中间的日子浅蓝底），不可选的日子灰字，今天橙字，不属于本月的格子不显示。
 */
public class CalendarCellView extends FrameLayout {
    private TextView dayOfMonthTextView;
    private boolean isCurrentMonth = true;
    private boolean isSelectable = true;
    private boolean isToday;
    private boolean isInSelected;
    private boolean isOutSelected;
    private RangeState rangeState = RangeState.NONE;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
        // Repaints so the new text view gets its color at once. setDescriptor fills in the day
        // number only if the text view is already set, so attach it first.
        updateLook();
    }

    /**
     * 是否显示为所选期间内的日子
     */
    public void setInSelected(boolean inSelected) {
        isInSelected = inSelected;
        updateLook();
    }

    /**
     * 是否显示为所选期间的最后一天
     */
    public void setOutSelected(boolean outSelected) {
        isOutSelected = outSelected;
        updateLook();
    }

    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
        updateLook();
    }

    /**
     * 绑定格子数据：设为tag，并按它的状态显示几号
     */
    void setDescriptor(MonthCellDescriptor cell) {
        setTag(cell);
        isCurrentMonth = cell.isCurrentMonth();
        isSelectable = cell.isSelectable();
        isToday = cell.isToday();
        isInSelected = cell.isInDate();
        isOutSelected = cell.isOutDate();
        rangeState = cell.getRangeState();
        if (dayOfMonthTextView != null) {
            dayOfMonthTextView.setText(Integer.toString(cell.getValue()));
        }
        updateLook();
    }

    private void updateLook() {
        // INVISIBLE rather than GONE keeps the cell's space, so the week rows stay aligned.
        setVisibility(isCurrentMonth ? VISIBLE : INVISIBLE);
        int blue = ContextCompat.getColor(getContext(), R.color.blue_29d7dc);
        boolean chosen = isInSelected || isOutSelected;
        // The last day is drawn solid even when its range state is MIDDLE; only in-range days
        // marked MIDDLE get the light background.
        boolean middle = chosen && !isOutSelected && rangeState == RangeState.MIDDLE;
        if (!chosen) {
            setBackgroundColor(Color.TRANSPARENT);
        } else if (middle) {
            // 浅蓝：同一蓝色，透明度 20%
            setBackgroundColor((blue & 0x00FFFFFF) | 0x33000000);
        } else {
            setBackgroundColor(blue);
        }
        if (dayOfMonthTextView != null) {
            int color;
            // The checks run in order, so a middle day on the light background that is also today
            // shows orange, and an unselectable day that is not chosen shows gray even if it is
            // today.
            if (chosen && !middle) {
                color = Color.WHITE;
            } else if (!isSelectable) {
                color = ContextCompat.getColor(getContext(), R.color.gray_cccccc);
            } else if (isToday) {
                color = ContextCompat.getColor(getContext(), R.color.orange_ff9800);
            } else {
                color = ContextCompat.getColor(getContext(), R.color.gray_333333);
            }
            dayOfMonthTextView.setTextColor(color);
        }
    }
}

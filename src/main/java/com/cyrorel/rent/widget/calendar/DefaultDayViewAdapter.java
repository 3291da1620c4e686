/*
 * Builds the default content of a calendar day cell: one centred 14sp TextView that fills the
 * whole cell and is registered with the cell as its day-of-month text.
 */
package com.cyrorel.rent.widget.calendar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 默认的日期格子内容：一个居中的TextView，装饰器可在几号下面再加一行价格。
 */
public class DefaultDayViewAdapter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        // The text view takes its drawable state from the cell, so state-based colours follow the
        // cell's pressed or selected state.
        textView.setDuplicateParentStateEnabled(true);
        parent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.setDayOfMonthTextView(textView);
    }
}

/*
 * Builds a vertical month calendar entirely in code: a bold title, a Sunday-first row of weekday
 * labels, and six rows of seven CalendarCellViews. The cells are created once in the constructor,
 * filled by the DayViewAdapter, and all share the one click listener passed in. bind() reuses
 * these same cells for any month: it sets the title, hides week rows beyond the supplied weeks,
 * gives each visible cell its descriptor and then runs every decorator on it in list order.
 */
package com.cyrorel.rent.widget.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;

import java.util.List;

/**
 * 一个月的月历：标题（如“2024年5月”）、星期行、最多六行七列的日期格子，全部用代码搭建。
 */
class MonthView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows covers the longest spread: a 31-day month starting on Saturday has 1 day in its
     * first row, 28 in the next four rows and 2 in a sixth.
     */
    private static final int MAX_WEEKS = 6;

    private final DayViewAdapter dayViewAdapter;
    private final TextView title;
    private final LinearLayout[] weekRows = new LinearLayout[MAX_WEEKS];
    private final CalendarCellView[][] cells = new CalendarCellView[MAX_WEEKS][7];

    MonthView(Context context, DayViewAdapter dayViewAdapter, OnClickListener cellClickListener) {
        super(context);
        this.dayViewAdapter = dayViewAdapter;
        setOrientation(VERTICAL);
        // Converts the dp sizes below to pixels, for example 50dp at density 2 gives 100px.
        float density = getResources().getDisplayMetrics().density;

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.gray_333333));
        int padding = (int) (10 * density);
        title.setPadding(0, padding, 0, padding);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout header = newRow(context);
        for (String day : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            // Zero width with weight 1 splits the row equally among the seven labels.
            header.addView(tv, new LayoutParams(0, (int) (24 * density), 1));
            tv.setText(day);
        }
        addView(header);

        int cellHeight = (int) (50 * density);
        for (int week = 0; week < MAX_WEEKS; week++) {
            weekRows[week] = newRow(context);
            for (int day = 0; day < 7; day++) {
                CalendarCellView cell = new CalendarCellView(context);
                // The adapter builds the cell's content before the cell gets its listener and is
                // added to the row.
                dayViewAdapter.makeCellView(cell);
                cell.setOnClickListener(cellClickListener);
                weekRows[week].addView(cell, new LayoutParams(0, cellHeight, 1));
                cells[week][day] = cell;
            }
            addView(weekRows[week]);
        }
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    DayViewAdapter getDayViewAdapter() {
        return dayViewAdapter;
    }

    /**
     * 绑定一个月的数据；每个格子绑定后依次交给装饰器
     */
    void bind(String monthTitle, List<List<MonthCellDescriptor>> weeks, List<CalendarCellDecorator> decorators) {
        title.setText(monthTitle);
        for (int week = 0; week < MAX_WEEKS; week++) {
            // Rows past the supplied weeks are set to GONE, so they take no space. A five-week
            // month hides only the last row.
            if (week >= weeks.size()) {
                weekRows[week].setVisibility(GONE);
                continue;
            }
            weekRows[week].setVisibility(VISIBLE);
            for (int day = 0; day < 7; day++) {
                // Each week list must hold at least seven descriptors, or get() throws.
                MonthCellDescriptor descriptor = weeks.get(week).get(day);
                CalendarCellView cell = cells[week][day];
                // The descriptor is set before the decorators run, so each decorator works on a
                // cell already bound to this date.
                cell.setDescriptor(descriptor);
                // A null decorator list just skips decoration.
                if (decorators != null) {
                    for (CalendarCellDecorator decorator : decorators) {
                        decorator.decorate(cell, descriptor.getDate());
                    }
                }
            }
        }
    }
}

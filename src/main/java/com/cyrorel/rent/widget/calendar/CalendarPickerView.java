/*
 * init truncates the bounds to midnight and builds a title plus a grid of week rows of
 * MonthCellDescriptor for each month, from minDate's month through the month of the last
 * selectable day. MonthAdapter shows one month per list row through MonthView and passes it the
 * shared cell click listener, the current DayViewAdapter and the decorators. A click reads the
 * descriptor from the view tag, checks it and hands it to select. select keeps selectedCells in
 * date order and updates the descriptors' selected and range flags, and then the whole list is
 * refreshed. FluentInitializer, returned by init, sets the mode and the preselected dates
 * afterwards; init resets both.
 */
package com.cyrorel.rent.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 月历选择器：按月纵向排列，可选日期范围为 [minDate, maxDate)（按天计）。
 * 单选模式点哪天选哪天；范围模式第一次点为入住日，第二次点在其后的日子为离店日，
 * 点在入住日当天或之前、或已选好一段后再点，都从这一天重新开始。displayOnly 后点击无效。
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        /** 只选一天 */
        SINGLE,
        /** 选一段：入住日到离店日 */
        RANGE
    }

    /**
     * 点到可选范围之外的日期时回调
     */
    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    private final MonthAdapter adapter = new MonthAdapter();
    private final List<String> monthTitles = new ArrayList<>();
    /** 每个月：若干周，每周七个格子 */
    private final List<List<List<MonthCellDescriptor>>> months = new ArrayList<>();
    /** 已选的格子，按日期先后 */
    private final List<MonthCellDescriptor> selectedCells = new ArrayList<>();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private boolean displayOnly;
    private List<CalendarCellDecorator> decorators;
    private DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    private OnInvalidDateSelectedListener invalidDateListener;

    private final OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            MonthCellDescriptor cell = (MonthCellDescriptor) v.getTag();
            // Ignores clicks in display-only mode, on views without a descriptor, and on cells
            // that pad the grid from a neighbouring month.
            if (displayOnly || cell == null || !cell.isCurrentMonth()) {
                return;
            }
            if (!cell.isSelectable()) {
                if (invalidDateListener != null) {
                    invalidDateListener.onInvalidDateSelected(cell.getDate());
                }
                return;
            }
            // 无房（已租）的日子不能作为入住日，可以作为离店日
            if (cell.isNoRoom() && !isCheckOut(cell)) {
                return;
            }
            select(cell);
            // Refreshes every month row, since a range can span several months.
            adapter.notifyDataSetChanged();
        }
    };

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setAdapter(adapter);
    }

    /**
     * 设置显示范围并清空已选；返回的初始化器接着设置模式和已选日期
     *
     * @param minDate 最早可选的日子（当天任意时刻）
     * @param maxDate 这一天及以后不可选
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        Calendar min = dayStart(minDate);
        Calendar max = dayStart(maxDate);
        // The dates are compared after truncating to midnight, so equal days throw too: minDate
        // 09:00 and maxDate 18:00 on the same day are rejected.
        if (!min.before(max)) {
            throw new IllegalArgumentException("minDate 必须早于 maxDate：" + minDate + " - " + maxDate);
        }
        Logr.d("init %s - %s", minDate, maxDate);
        // Resets the mode, the display-only flag and the selection, so inMode and
        // withSelectedDates must be called after each init.
        selectionMode = SelectionMode.SINGLE;
        displayOnly = false;
        selectedCells.clear();
        months.clear();
        monthTitles.clear();
        Calendar today = dayStart(new Date());
        Calendar lastDay = (Calendar) max.clone();
        // The last selectable day; a maxDate on the 1st of a month therefore adds no row for that
        // month.
        lastDay.add(Calendar.DATE, -1);
        Calendar month = (Calendar) min.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年M月", Locale.getDefault());
        // Month indexes compare across years: starting in November with the last selectable day in
        // February of the next year builds four months.
        while (monthIndex(month) <= monthIndex(lastDay)) {
            monthTitles.add(titleFormat.format(month.getTime()));
            months.add(buildWeeks(month, min, max, today));
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /**
     * 装饰器在每个格子每次绑定时运行
     */
    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置生成格子内容的适配器；之后新建的月视图都用它
     */
    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        adapter.notifyDataSetChanged();
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        this.invalidDateListener = listener;
    }

    /**
     * 已选的日期，按先后排列；范围模式下包括入住日到离店日之间的每一天
     */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        // Builds a new list on each call, so changing it does not change the selection.
        for (MonthCellDescriptor cell : selectedCells) {
            dates.add(cell.getDate());
        }
        return dates;
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            // Changing the mode drops the current selection, so set the mode before
            // withSelectedDates.
            clearSelection();
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            return withSelectedDates(Collections.singletonList(date));
        }

        /**
         * 依次当作点击选中；可选范围之外的日期被略过
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            if (dates != null) {
                for (Date date : dates) {
                    // Unlike a click, this path does not check no-room days and does not call the
                    // invalid-date listener for unselectable dates.
                    MonthCellDescriptor cell = date == null ? null : findCell(date);
                    if (cell != null && cell.isSelectable()) {
                        // Each date goes through select as a click would. In RANGE mode, passing
                        // check-in then check-out builds the whole range, while a third date
                        // starts over.
                        select(cell);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            return this;
        }

        /**
         * 只显示，点击不再改变所选
         */
        public FluentInitializer displayOnly() {
            // Does not clear the selection. Clicks are ignored from now until the next init.
            displayOnly = true;
            return this;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 放在ScrollView里时（高度不限），把所有月份都量出来
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 范围模式下，已有入住日且这一天在其后，则这一天是离店日
     */
    private boolean isCheckOut(MonthCellDescriptor cell) {
        // Needs exactly one selected day and a strictly later date. Clicking the check-in day
        // itself or an earlier day is not a check-out and restarts the selection.
        return selectionMode == SelectionMode.RANGE && selectedCells.size() == 1
                && cell.getDate().after(selectedCells.get(0).getDate());
    }

    private void select(MonthCellDescriptor cell) {
        if (isCheckOut(cell)) {
            Date start = selectedCells.get(0).getDate();
            clearSelection();
            // Months and weeks are stored in date order and only current-month cells are taken. So
            // selectedCells comes out sorted with each day once, even though the grids overlap at
            // month edges.
            for (List<List<MonthCellDescriptor>> weeks : months) {
                for (List<MonthCellDescriptor> week : weeks) {
                    for (MonthCellDescriptor c : week) {
                        if (c.isCurrentMonth() && !c.getDate().before(start) && !c.getDate().after(cell.getDate())) {
                            selectedCells.add(c);
                        }
                    }
                }
            }
            for (int i = 0; i < selectedCells.size(); i++) {
                MonthCellDescriptor c = selectedCells.get(i);
                c.setSelected(true);
                // A two-day stay gives FIRST then LAST; a longer stay puts MIDDLE on every day in
                // between.
                c.setRangeState(i == 0 ? RangeState.FIRST : i == selectedCells.size() - 1 ? RangeState.LAST : RangeState.MIDDLE);
            }
        } else {
            // A single day, or the first click of a range, keeps range state NONE.
            clearSelection();
            cell.setSelected(true);
            selectedCells.add(cell);
        }
        Logr.d("selected %d day(s)", selectedCells.size());
    }

    private void clearSelection() {
        for (MonthCellDescriptor cell : selectedCells) {
            cell.setSelected(false);
            cell.setRangeState(RangeState.NONE);
        }
        selectedCells.clear();
    }

    private MonthCellDescriptor findCell(Date date) {
        // Matches midnight timestamps, so a date at any time of day finds its cell. Dates outside
        // the built months give null.
        long day = dayStart(date).getTimeInMillis();
        for (List<List<MonthCellDescriptor>> weeks : months) {
            for (List<MonthCellDescriptor> week : weeks) {
                for (MonthCellDescriptor cell : week) {
                    if (cell.isCurrentMonth() && cell.getDate().getTime() == day) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 一个月的格子：从包含1号的那周的周日开始，到包含月末的那周的周六为止
     */
    private static List<List<MonthCellDescriptor>> buildWeeks(Calendar month, Calendar min, Calendar max, Calendar today) {
        List<List<MonthCellDescriptor>> weeks = new ArrayList<>();
        int monthOfYear = month.get(Calendar.MONTH);
        Calendar cal = (Calendar) month.clone();
        // SUNDAY is 1, so a month starting on Wednesday (4) steps back three days to the Sunday
        // before.
        cal.add(Calendar.DATE, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        // The isEmpty check admits the first row when it starts in the previous month. The loop
        // ends once a row has pushed cal into the next month, which gives four to six rows.
        while (weeks.isEmpty() || cal.get(Calendar.MONTH) == monthOfYear) {
            List<MonthCellDescriptor> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                boolean currentMonth = cal.get(Calendar.MONTH) == monthOfYear;
                // Selectable means inside this month and within [min, max). cal stays at midnight,
                // so the today check is an exact millisecond match.
                boolean selectable = currentMonth && !cal.before(min) && cal.before(max);
                week.add(new MonthCellDescriptor(cal.getTime(), currentMonth, selectable,
                        cal.getTimeInMillis() == today.getTimeInMillis(), cal.get(Calendar.DAY_OF_MONTH)));
                cal.add(Calendar.DATE, 1);
            }
            weeks.add(week);
        }
        return weeks;
    }

    private static Calendar dayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static int monthIndex(Calendar cal) {
        // Year times 12 plus month gives one increasing number, so December of one year is
        // followed by January of the next.
        return cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH);
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false for every row keeps the ListView from handling row clicks, so clicks
            // reach the cell listeners.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // 点击的是格子，不是整月
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView monthView;
            // Reuses a recycled MonthView only when it was built with the current DayViewAdapter,
            // so setCustomDayView applies as rows are rebound.
            if (convertView instanceof MonthView && ((MonthView) convertView).getDayViewAdapter() == dayViewAdapter) {
                monthView = (MonthView) convertView;
            } else {
                monthView = new MonthView(getContext(), dayViewAdapter, cellClickListener);
            }
            // decorators is null until setDecorators is called, and it is passed on as is.
            monthView.bind(monthTitles.get(position), months.get(position), decorators);
            return monthView;
        }
    }
}

/*
 * Holds the data behind one calendar cell. The date, day number and the current-month, selectable
 * and today flags are fixed by the package-private constructor. Selection and range position can
 * only be changed from within this package, while the no-room flag is public so decorators can
 * write it.
 */
package com.cyrorel.rent.widget.calendar;

import java.util.Date;

/**
 * 月历中一个格子的数据，也是CalendarCellView的tag。
 */
public class MonthCellDescriptor {
    private final Date date;
    /** 几号 */
    private final int value;
    /** 是否属于本月（月历前后补齐的格子不属于） */
    private final boolean isCurrentMonth;
    /** 是否在可选日期范围 [min, max) 内 */
    private final boolean isSelectable;
    private final boolean isToday;
    /** 是否在所选的日期内 */
    private boolean isSelected;
    /**
     * Starts as NONE and stays so until the calendar sets a range position through setRangeState.
     */
    private RangeState rangeState = RangeState.NONE;
    /** 这天是否无房（已租），由装饰器根据房态写入 */
    private boolean noRoom;

    /**
     * Package-private, so only code in this package creates descriptors.
     */
    MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean today, int value) {
        this.date = date;
        this.isCurrentMonth = currentMonth;
        this.isSelectable = selectable;
        this.isToday = today;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isToday() {
        return isToday;
    }

    void setSelected(boolean selected) {
        isSelected = selected;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }

    public boolean isNoRoom() {
        return noRoom;
    }

    public void setNoRoom(boolean noRoom) {
        this.noRoom = noRoom;
    }

    /**
     * 是否在所选的入住期间内（入住日到离店日，含两端；单选时就是所选的那天）
     */
    public boolean isInDate() {
        return isSelected;
    }

    /**
     * 是否是所选期间的最后一天：范围选择时为离店日（只选了入住日时就是入住日），单选时为所选的那天
     */
    public boolean isOutDate() {
        // A selected cell counts unless its range position is FIRST or MIDDLE. For a
        // check-in/check-out range, only the closing cell qualifies; for a single pick whose state
        // is NONE, the picked cell itself qualifies.
        return isSelected && rangeState != RangeState.FIRST && rangeState != RangeState.MIDDLE;
    }
}

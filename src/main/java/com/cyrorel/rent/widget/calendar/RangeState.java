package com.cyrorel.rent.widget.calendar;

/**
 * Where a day sits within a selected range of dates.
 */
public enum RangeState {
    /** neither the start nor the end */
    NONE,
    /** the first day in a range */
    FIRST,
    /** between the start and end, exclusive */
    MIDDLE,
    /** the last day in a range */
    LAST;
}

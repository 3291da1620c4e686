package com.cyrorel.rent.widget.calendar;

/** Something which can create a view for each day. */
public interface DayViewAdapter {
	/**
	 * Receives the cell that the created day view belongs to.
	 */
	void makeCellView(CalendarCellView parent);
}

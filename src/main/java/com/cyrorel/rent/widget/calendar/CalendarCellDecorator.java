/*
 * Callback letting a caller restyle one calendar cell view for its date.
 */
package com.cyrorel.rent.widget.calendar;

import java.util.Date;

public interface CalendarCellDecorator {
	void decorate(CalendarCellView cellView, Date date);
}

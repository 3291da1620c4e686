/*
 * Server reply for a room calendar. It reuses the per-day entry type from RoomDetailBean, so the
 * calendar and the detail page share one day model.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房源日历:每天的价格与剩余房间数
 */
public class CalendarBean extends BaseBean {
    private String messcode;
    private String message;
    private List<RoomDetailBean.RoomDtosBean.RoomPriceCalendarListDtoBean> roomPriceCalendarList;

    public String getMesscode() {
        return messcode;
    }

    public String getMessage() {
        return message;
    }

    public List<RoomDetailBean.RoomDtosBean.RoomPriceCalendarListDtoBean> getRoomPriceCalendarList() {
        return roomPriceCalendarList;
    }
}

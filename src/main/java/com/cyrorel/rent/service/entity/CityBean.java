/*
 * Carries a room list and a city list with the response message, using the room and city row types
 * shared with the other beans. Its status sits in messageCode, not messcode as in most beans here,
 * so status checks must call getMessageCode.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房源描述实体
 */

public class CityBean extends BaseBean {


    /**
     * roomDtos : [...]
     * cityList : null
     * messageCode : 1000
     * message : success
     */

    private String messageCode;
    private String message;
    /**
     * Null until setRoomDtos runs; the setter keeps the caller's list reference as is.
     */
    private List<CollectionBean.PageListBean> roomDtos;
    private List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CollectionBean.PageListBean> getRoomDtos() {
        return roomDtos;
    }

    public void setRoomDtos(List<CollectionBean.PageListBean> roomDtos) {
        this.roomDtos = roomDtos;
    }

    public List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList) {
        this.cityList = cityList;
    }

}

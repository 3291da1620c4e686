/*
 * Holds a room list with a city list beside it, plus message and messcode status strings; every
 * field starts null and is set only through its setter. Getters hand back the stored list objects
 * themselves, so changes made to a returned list show up in this bean.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

public class BotiqueMoreRecommendBean extends BaseBean {
    /**
     * roomListDtos : [...]
     * cityList : null
     * message : success
     * messcode : 1000
     */

    private List<CollectionBean.PageListBean> roomListDtos;
    /**
     * The element type is the city row class nested in BotiqueRecommendBean, shared by several
     * beans in this package.
     */
    private List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList;
    private String message;
    private String messcode;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CollectionBean.PageListBean> getRoomListDtos() {
        return roomListDtos;
    }

    public void setRoomListDtos(List<CollectionBean.PageListBean> roomListDtos) {
        this.roomListDtos = roomListDtos;
    }

    public List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList) {
        this.cityList = cityList;
    }
}

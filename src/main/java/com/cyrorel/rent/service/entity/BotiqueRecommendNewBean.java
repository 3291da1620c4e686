/*
 * Maps a response whose rooms come grouped into a list of RoomBoutiqueDtoListBean entries, each
 * with its own area code, city name, room count and room list, alongside a top-level city list and
 * the messcode and message strings. The top-level cityList reuses BotiqueRecommendBean's city row
 * type, while each group's cityList is a plain Object.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

public class BotiqueRecommendNewBean extends BaseBean{

    /**
     * roomBoutiqueDtoList : [...]
     * cityList : null
     * message : success
     * messcode : 1000
     */

    private List<RoomBoutiqueDtoListBean> roomBoutiqueDtoList;
    private List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList;
    private String messcode;
    private String message;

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

    public List<RoomBoutiqueDtoListBean> getRoomBoutiqueDtoList() {
        return roomBoutiqueDtoList;
    }

    public void setRoomBoutiqueDtoList(List<RoomBoutiqueDtoListBean> roomBoutiqueDtoList) {
        this.roomBoutiqueDtoList = roomBoutiqueDtoList;
    }

    public List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class RoomBoutiqueDtoListBean extends BaseBean{
        /**
         * areaCode : 110229
         * cityList : null
         * cityName : 房山区
         * description : null
         * roomList : [...]
         */

        private String areaCode;
        /**
         * Object rather than a list, unlike the top-level field, so whatever was stored must be
         * cast before use.
         */
        private Object cityList;
        private String cityName;
        /**
         * Primitive int defaulting to 0; it is set separately from roomList, so nothing here keeps
         * it equal to that list's size.
         */
        private int roomSize;
        private String description;
        /**
         * Same room element type as the other beans; null until setRoomList is called.
         */
        private List<CollectionBean.PageListBean> roomList;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getCityList() {
            return cityList;
        }

        public void setCityList(Object cityList) {
            this.cityList = cityList;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getRoomSize() {
            return roomSize;
        }

        public void setRoomSize(int roomSize) {
            this.roomSize = roomSize;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public List<CollectionBean.PageListBean> getRoomList() {
            return roomList;
        }

        public void setRoomList(List<CollectionBean.PageListBean> roomList) {
            this.roomList = roomList;
        }

    }
}

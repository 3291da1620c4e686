/*
 * Maps a response with one nested RoomBoutiqueDtoBean, which holds a description, a room list and
 * a city list, next to a room count and status strings. CityListBean, nested two levels down, is
 * also the city element type of BotiqueMoreRecommendBean, BotiqueRecommendNewBean, CityBean and
 * HotCityBean, so a change to its fields reaches all of them. Every class here extends BaseBean
 * and so is Serializable.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

public class BotiqueRecommendBean extends BaseBean {


    /**
     * roomBoutiqueDto : {"description":null,"roomList":[],"cityList":[...]}
     * roomSize : 1
     * messcode : 1000
     * message : success
     */


    private RoomBoutiqueDtoBean roomBoutiqueDto;
    private String messcode;
    /**
     * A primitive int, so it reads 0 rather than null when never set, and an unset size looks the
     * same as a real zero.
     */
    private int roomSize;
    private String message;

    public RoomBoutiqueDtoBean getRoomBoutiqueDto() {
        return roomBoutiqueDto;
    }

    public void setRoomBoutiqueDto(RoomBoutiqueDtoBean roomBoutiqueDto) {
        this.roomBoutiqueDto = roomBoutiqueDto;
    }

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public int getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(int roomSize) {
        this.roomSize = roomSize;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so instances are created without an outer BotiqueRecommendBean; it is
     * reached through getRoomBoutiqueDto, which returns null until setRoomBoutiqueDto is called.
     */
    public static class RoomBoutiqueDtoBean extends BaseBean{
        /**
         * description : null
         * roomList : []
         * cityList : [...]
         */


        private String description;
        /**
         * Rooms use CollectionBean.PageListBean, the same element type as the room lists in the
         * other beans here.
         */
        private List<CollectionBean.PageListBean> roomList;
        private List<CityListBean> cityList;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<CollectionBean.PageListBean> getRoomList() {
            return roomList;
        }

        public void setRoomList(List<CollectionBean.PageListBean> roomList) {
            this.roomList = roomList;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * One city row: only cityName and areaCode are typed String, and the other six fields are
         * Object, so readers must cast or check the runtime type of whatever was stored.
         */
        public static class CityListBean extends BaseBean {
            /**
             * area : 1
             * areaCode : 140104
             * cityName : 市
             * cityPy : null
             * cityPyjx : null
             * description : null
             */

            private Object scId;
            private Object province;
            private String cityName;
            /**
             * Typed Object although the sample shows a number, so it holds whatever value was set,
             * and arithmetic needs a Number check first.
             */
            private Object area;
            private String areaCode;
            private Object cityPy;
            private Object cityPyjx;
            private Object description;


            public Object getScId() {
                return scId;
            }

            public void setScId(Object scId) {
                this.scId = scId;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public Object getArea() {
                return area;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public Object getCityPy() {
                return cityPy;
            }

            public void setCityPy(Object cityPy) {
                this.cityPy = cityPy;
            }

            public Object getCityPyjx() {
                return cityPyjx;
            }

            public void setCityPyjx(Object cityPyjx) {
                this.cityPyjx = cityPyjx;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }
        }
    }
}

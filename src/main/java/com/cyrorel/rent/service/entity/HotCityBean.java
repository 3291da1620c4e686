/*
 * Maps a city response: a CityDtosBean carrying two lists, the full city list built from
 * BotiqueRecommendBean's shared city row type and a list of HotcityInfoListBean entries, next to a
 * messcode status string. A reader goes through getCityDtos, then either list, and getCityDtos is
 * null until setCityDtos runs. Unlike most beans in this package it has no message field.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 首页热门城市实体
 */

public class HotCityBean extends BaseBean{

    /**
     * cityDtos : {"cityList":[...],"hotcityInfoList":[...]}
     * messcode : 1000
     */

    private CityDtosBean cityDtos;
    private String messcode;

    public CityDtosBean getCityDtos() {
        return cityDtos;
    }

    public void setCityDtos(CityDtosBean cityDtos) {
        this.cityDtos = cityDtos;
    }

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    /**
     * Static nested holder, so it is built without an outer HotCityBean; its two lists are
     * independent, and nothing here links a hot-city entry to a row in cityList apart from both
     * having an areaCode string.
     */
    public static class CityDtosBean extends BaseBean{
        /**
         * Same city row type as BotiqueRecommendBean and CityBean, so those beans' city lists can
         * be read with the same code.
         */
        private List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList;
        private List<HotcityInfoListBean> hotcityInfoList;

        public List<HotcityInfoListBean> getHotcityInfoList() {
            return hotcityInfoList;
        }

        public void setHotcityInfoList(List<HotcityInfoListBean> hotcityInfoList) {
            this.hotcityInfoList = hotcityInfoList;
        }

        public List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * One hot-city entry. name, picture and areaCode are Strings and the other eleven fields
         * are Object, so sort, for example, cannot be compared without a cast.
         */
        public static class HotcityInfoListBean extends BaseBean{
            /**
             * shcId : null
             * sort : null
             * name : 北京
             * whether : null
             * ssuiRid : null
             * scRid : null
             * isDelete : null
             * operator : null
             * createTime : null
             * modifyTime : null
             * type : null
             * areaCode : 110000
             * introduction : 阿斯顿是否
             */

            private Object shcId;
            /**
             * sort is null in the sample and typed Object; nothing here orders the list by it, so
             * the list keeps whatever order it was set with.
             */
            private Object sort;
            private String name;
            /**
             * picture is absent from the sample above and stays null until setPicture runs.
             */
            private String picture;
            private Object whether;
            private Object ssuiRid;
            private Object scRid;
            private Object isDelete;
            private Object operator;
            private Object createTime;
            private Object modifyTime;
            private Object type;
            /**
             * areaCode is a String, such as 110000 in the sample, so digit strings are kept
             * exactly as given rather than parsed.
             */
            private String areaCode;
            /**
             * introduction is Object although the sample shows text, so callers need a String
             * check or toString before showing it.
             */
            private Object introduction;

            public Object getShcId() {
                return shcId;
            }

            public void setShcId(Object shcId) {
                this.shcId = shcId;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public Object getWhether() {
                return whether;
            }

            public void setWhether(Object whether) {
                this.whether = whether;
            }

            public Object getSsuiRid() {
                return ssuiRid;
            }

            public void setSsuiRid(Object ssuiRid) {
                this.ssuiRid = ssuiRid;
            }

            public Object getScRid() {
                return scRid;
            }

            public void setScRid(Object scRid) {
                this.scRid = scRid;
            }

            public Object getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(Object isDelete) {
                this.isDelete = isDelete;
            }

            public Object getOperator() {
                return operator;
            }

            public void setOperator(Object operator) {
                this.operator = operator;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }
        }
    }
}

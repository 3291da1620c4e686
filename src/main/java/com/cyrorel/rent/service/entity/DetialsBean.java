/*
 * Maps a price calendar response three levels deep: the top bean holds one
 * RoomPriceCalendarDetailsDtoBean plus messcode and message, that holds a room title, a total and
 * a list of RoomPriceCalendarListBean rows, and each row holds a time string, a price and related
 * fields. A reader walks getRoomPriceCalendarDetailsDto, then getRoomPriceCalendarList, then each
 * row, and each step may return null until its setter has run. Every class extends BaseBean and so
 * is Serializable.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房源日期权重分布图实体
 */

public class DetialsBean extends BaseBean{

    /**
     * RoomPriceCalendarDetailsDto : {"RoomTitle":"zh","total":2641.0000,"RoomPriceCalendarList":[...]}
     * messcode : 1000
     * message : success
     */

    private RoomPriceCalendarDetailsDtoBean RoomPriceCalendarDetailsDto;
    private String messcode;
    private String message;

    public RoomPriceCalendarDetailsDtoBean getRoomPriceCalendarDetailsDto() {
        return RoomPriceCalendarDetailsDto;
    }

    public void setRoomPriceCalendarDetailsDto(RoomPriceCalendarDetailsDtoBean RoomPriceCalendarDetailsDto) {
        this.RoomPriceCalendarDetailsDto = RoomPriceCalendarDetailsDto;
    }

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

    /**
     * Static nested holder for the calendar's title, total and rows; it can be created on its own,
     * without an outer DetialsBean.
     */
    public static class RoomPriceCalendarDetailsDtoBean extends BaseBean{
        /**
         * RoomTitle : zh
         * total : 2641.0
         * RoomPriceCalendarList : [...]
         */

        private String roomTitle;
        /**
         * total is a double defaulting to 0.0; in the sample it is 2641.0, and nothing here
         * recomputes it from the row prices, so it is kept only as set.
         */
        private double total;
        private List<RoomPriceCalendarListBean> roomPriceCalendarList;

        public String getRoomTitle() {
            return roomTitle;
        }

        /**
         * The parameter is named RoomTitle but the value lands in the lowercase roomTitle field,
         * which is what getRoomTitle returns.
         */
        public void setRoomTitle(String RoomTitle) {
            this.roomTitle = RoomTitle;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public List<RoomPriceCalendarListBean> getRoomPriceCalendarList() {
            return roomPriceCalendarList;
        }

        /**
         * Same pattern: RoomPriceCalendarList is only the parameter name, and the list reference
         * itself is stored, not copied.
         */
        public void setRoomPriceCalendarList(List<RoomPriceCalendarListBean> RoomPriceCalendarList) {
            this.roomPriceCalendarList = RoomPriceCalendarList;
        }

        /**
         * One calendar row. Only srpcId, time, price, weekDate and priceDetails are typed; the
         * other thirteen fields are Object and hold whatever was stored.
         */
        public static class RoomPriceCalendarListBean extends BaseBean{
            /**
             * sriRid : 10000
             * srpcId : 578171
             * time : 2017-02-10
             * price : 500.0
             * type : 1
             * isDelete : null
             * operator : null
             * createTime : null
             * modifyTime : null
             * priceType : 1
             * discount : 0.0
             * startTime : null
             * endTime : null
             * weekDate : 6
             * overnight : null
             * nums : 0
             * roomCheck : null
             */

            private long srpcId;
            private String time;
            /**
             * price is a double, 500.0 in the sample, defaulting to 0.0 when never set.
             */
            private double price;
            private Object isDelete;
            private Object operator;
            private Object createTime;
            private Object modifyTime;
            private Object sriRid;
            private Object priceType;
            /**
             * discount is Object although the sample shows 0.0, so a reader must check for a
             * Number before doing arithmetic with it.
             */
            private Object discount;
            private Object startTime;
            private Object endTime;
            private Object nums;
            private Object roomCheck;
            private Object type;
            /**
             * weekDate is a String, so the sample value 6 arrives as text and needs parsing before
             * any numeric use; no mapping from it to a weekday is defined here.
             */
            private String weekDate;
            /**
             * priceDetails is not in the sample above and stays null until setPriceDetails runs.
             */
            private String priceDetails;
            private Object overnight;

            public long getSrpcId() {
                return srpcId;
            }

            public void setSrpcId(long srpcId) {
                this.srpcId = srpcId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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

            public Object getSriRid() {
                return sriRid;
            }

            public void setSriRid(Object sriRid) {
                this.sriRid = sriRid;
            }

            public Object getPriceType() {
                return priceType;
            }

            public void setPriceType(Object priceType) {
                this.priceType = priceType;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getNums() {
                return nums;
            }

            public void setNums(Object nums) {
                this.nums = nums;
            }

            public Object getRoomCheck() {
                return roomCheck;
            }

            public void setRoomCheck(Object roomCheck) {
                this.roomCheck = roomCheck;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public String getWeekDate() {
                return weekDate;
            }

            public void setWeekDate(String weekDate) {
                this.weekDate = weekDate;
            }

            public String getPriceDetails() {
                return priceDetails;
            }

            public void setPriceDetails(String priceDetails) {
                this.priceDetails = priceDetails;
            }

            public Object getOvernight() {
                return overnight;
            }

            public void setOvernight(Object overnight) {
                this.overnight = overnight;
            }
        }
    }
}

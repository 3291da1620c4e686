/*
 * Holds a reservation draft as nested value holders: messcode and message strings at the top and a
 * ReservationRoomDtoBean, which in turn nests a ReservationRoomBean with the room's own figures.
 * Each field is reached only through a getter/setter pair that stores and returns the value with
 * no validation or computation, so no totals, defaults or time checks are derived here. The static
 * nested classes can be built separately and attached with setReservationRoomDto and
 * setReservationRoom. Any reference left unset reads null.
 */
package com.cyrorel.rent.service.entity;

public class OrderMakOutBean extends BaseBean {

    private String messcode;


    /**
     * Null until set, so code reading getReservationRoomDto().getReservationRoom() must check both
     * levels for null.
     */
    private ReservationRoomDtoBean reservationRoomDto;
    private String message;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public ReservationRoomDtoBean getReservationRoomDto() {
        return reservationRoomDto;
    }

    public void setReservationRoomDto(ReservationRoomDtoBean reservationRoomDto) {
        this.reservationRoomDto = reservationRoomDto;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested holder for one reservation's booking values. price and totalPrice are boxed
     * Doubles, so each may be null and must be checked before unboxing; the int counters read 0
     * when unset.
     */
    public static class ReservationRoomDtoBean extends BaseBean {

        private ReservationRoomBean reservationRoom;
        private String startTime;
        private String endTime;
        /**
         * nums and defaultNums, like checkNumber and defaultCheckNumber, are independent ints.
         * Nothing here keeps a current value tied to its default, so callers must set both.
         */
        private int nums;
        private String src;
        /**
         * A primitive long, so an unset id reads 0 rather than null.
         */
        private long scId;
        private Double price;
        /**
         * totalPrice is stored, not computed from price and nums, so setting one does not update
         * the other.
         */
        private Double totalPrice;
        private String name;
        private String phone;
        private int checkNumber;
        private int defaultNums;
        private int defaultCheckNumber;


        /**
         * Typed as Object, so any value can be stored and readers must check its runtime type
         * before casting.
         */
        private Object coupon;

        private String refundAgreement;
        /**
         * ReservationRoomBean has its own checkTime field; the two are separate, and setting one
         * does not change the other.
         */
        private String checkTime;

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getRefundAgreement() {
            return refundAgreement;
        }

        public void setRefundAgreement(String refundAgreement) {
            this.refundAgreement = refundAgreement;
        }

        public ReservationRoomBean getReservationRoom() {
            return reservationRoom;
        }

        public void setReservationRoom(ReservationRoomBean reservationRoom) {
            this.reservationRoom = reservationRoom;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public long getScId() {
            return scId;
        }

        public void setScId(long scId) {
            this.scId = scId;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getCheckNumber() {
            return checkNumber;
        }

        public void setCheckNumber(int checkNumber) {
            this.checkNumber = checkNumber;
        }

        public int getDefaultNums() {
            return defaultNums;
        }

        public void setDefaultNums(int defaultNums) {
            this.defaultNums = defaultNums;
        }

        public int getDefaultCheckNumber() {
            return defaultCheckNumber;
        }

        public void setDefaultCheckNumber(int defaultCheckNumber) {
            this.defaultCheckNumber = defaultCheckNumber;
        }

        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        /**
         * Static nested holder for the room itself. It mixes primitive ints, which read 0 when
         * unset, with a boxed Double price, which reads null.
         */
        public static class ReservationRoomBean extends BaseBean {

            private int bedNumber;
            private int whertherRefund;
            private String roomTitle;
            private int leaseType;
            private long sriId;
            private int bedroomNumber;
            private int livingRoomNumber;
            private int toiletNumber;
            /**
             * checkTime and checkOutTime are Strings, so neither their format nor their order
             * relative to each other is checked.
             */
            private String checkTime;
            private String checkOutTime;
            /**
             * This price is separate from ReservationRoomDtoBean's price; neither copies or reads
             * the other.
             */
            private Double price;

            /**
             * These accessors come before the roomUpDay field; Java allows a field to be used
             * before its declaration in the class body, so the order has no effect.
             */
            public int getRoomUpDay() {
                return roomUpDay;
            }

            public void setRoomUpDay(int roomUpDay) {
                this.roomUpDay = roomUpDay;
            }

            private int roomUpDay;
            private String picSrc;
            private int checkNumber;
            /**
             * whetherOvernight, leaseType and whertherRefund are plain ints with no allowed range
             * enforced here, so any int, including a negative one, is stored.
             */
            private int whetherOvernight;

            public long getSriId() {
                return sriId;
            }

            public void setSriId(long sriId) {
                this.sriId = sriId;
            }

            public int getWhetherOvernight() {
                return whetherOvernight;
            }

            public void setWhetherOvernight(int whetherOvernight) {
                this.whetherOvernight = whetherOvernight;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }

            public int getCheckNumber() {
                return checkNumber;
            }

            public void setCheckNumber(int checkNumber) {
                this.checkNumber = checkNumber;
            }

            public String getRoomTitle() {
                return roomTitle;
            }

            public void setRoomTitle(String roomTitle) {
                this.roomTitle = roomTitle;
            }

            public int getBedroomNumber() {
                return bedroomNumber;
            }

            public void setBedroomNumber(int bedroomNumber) {
                this.bedroomNumber = bedroomNumber;
            }

            public int getLivingRoomNumber() {
                return livingRoomNumber;
            }

            public void setLivingRoomNumber(int livingRoomNumber) {
                this.livingRoomNumber = livingRoomNumber;
            }

            public int getToiletNumber() {
                return toiletNumber;
            }

            public void setToiletNumber(int toiletNumber) {
                this.toiletNumber = toiletNumber;
            }

            public int getBedNumber() {
                return bedNumber;
            }

            public void setBedNumber(int bedNumber) {
                this.bedNumber = bedNumber;
            }

            public int getLeaseType() {
                return leaseType;
            }

            public void setLeaseType(int leaseType) {
                this.leaseType = leaseType;
            }

            public int getWhertherRefund() {
                return whertherRefund;
            }

            public void setWhertherRefund(int whertherRefund) {
                this.whertherRefund = whertherRefund;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getCheckOutTime() {
                return checkOutTime;
            }

            public void setCheckOutTime(String checkOutTime) {
                this.checkOutTime = checkOutTime;
            }
        }
    }
}

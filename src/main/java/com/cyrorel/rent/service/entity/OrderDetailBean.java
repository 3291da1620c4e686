/*
 * Carries one order's detail as a tree of plain value holders. At the top are two strings,
 * messcode and message, beside two nested objects: a SoiBean with the order and room figures, and
 * a RoomEvaluateDtoBean with an evaluation's user data and picture list. Every member is a private
 * field behind a getter/setter pair that stores and returns the value with no check, conversion or
 * default, so nulls, negatives and empty strings pass through as given. The nested classes are
 * static, so each can be built and filled on its own and then attached with setSoi or
 * setRoomEvaluateDto. No call order is required, and an unset reference stays null.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    /**
     * Kept as a String, so any comparison against a code is done on text; it stays null until
     * setMesscode is called.
     */
    private String messcode;


    /**
     * Null until setRoomEvaluateDto is called, so code reading getRoomEvaluateDto().getUser() must
     * check both levels for null.
     */
    private RoomEvaluateDtoBean roomEvaluateDto;
    private String message;
    /**
     * getSoi returns this same instance, so changes made through the returned object are visible
     * to every holder of this bean.
     */
    private SoiBean soi;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public RoomEvaluateDtoBean getRoomEvaluateDto() {
        return roomEvaluateDto;
    }

    public void setRoomEvaluateDto(RoomEvaluateDtoBean roomEvaluateDto) {
        this.roomEvaluateDto = roomEvaluateDto;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SoiBean getSoi() {
        return soi;
    }

    public void setSoi(SoiBean soi) {
        this.soi = soi;
    }

    /**
     * Static nested holder for the order's fields. Its mix of primitive and boxed types decides
     * what an unset field looks like: primitives read back as 0 or 0.0, while the boxed Long,
     * Integer and Double fields read back as null.
     */
    public static class SoiBean extends BaseBean {

        /**
         * The ids sriRid and soiId are primitive longs and cannot be null, so 0 is the only value
         * an unset id shows.
         */
        private long sriRid;
        private String name;
        private String landPhone;
        private String phone;
        private String roomTitle;
        private String thumbnail;
        private int bedroomNumber;
        private int toiletNumber;
        /**
         * As an int, an unset state reads 0, which cannot be told apart from an explicitly set 0.
         */
        private int state;
        private int livingRoomNumber;
        /**
         * modifyTime is a primitive long, while createTime and refundTime are boxed Long; only
         * those two can report absence as null.
         */
        private long modifyTime;
        private String address;
        private String addressInfo;
        /**
         * priceTotal and actualPrice are primitive doubles, while couponPrice is a boxed Double
         * that may be null. Arithmetic such as priceTotal - getCouponPrice() throws
         * NullPointerException on auto-unboxing when no coupon value was set.
         */
        private double priceTotal;
        private Long createTime;
        /**
         * startTime, endTime and checkTime are stored as strings, unlike the numeric createTime
         * and modifyTime. No format is enforced here, and any parsing is left to callers.
         */
        private String startTime;
        private String nickName;
        private int reserveNumber;

        private String endTime;
        private Long refundTime;
        private int checkNumber;
        /**
         * The field name starts with an upper-case letter while its accessors are
         * getRefundInfo/setRefundInfo. The setter can assign it without this. because the
         * parameter refundInfo differs in case.
         */
        private Integer RefundInfo;
        private int applyRefundInfo;
        private String checkTime;
        private String otherRefund;
        private int whertherRefund;
        private String refundAgreement;
        private double actualPrice;
        private long soiId;
        private Double couponPrice;

        /**
         * These accessors come before the badNums field they use; Java resolves a field anywhere
         * in the class body, so the order has no effect.
         */
        public int getBadNums() {
            return badNums;
        }

        public void setBadNums(int badNums) {
            this.badNums = badNums;
        }

        private int badNums;

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getLandPhone() {
            return landPhone;
        }

        public void setLandPhone(String landPhone) {
            this.landPhone = landPhone;
        }

        /**
         * Returns the boxed Integer, which is null until set; assigning the result to an int
         * unboxes it and throws NullPointerException in that case.
         */
        public Integer getRefundInfo() {
            return RefundInfo;
        }

        public void setRefundInfo(Integer refundInfo) {
            RefundInfo = refundInfo;
        }

        /**
         * Null when no refund time has been set; the value is whatever number the setter received,
         * with no unit conversion here.
         */
        public Long getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Long refundTime) {
            this.refundTime = refundTime;
        }

        public int getWhertherRefund() {
            return whertherRefund;
        }

        public void setWhertherRefund(int whertherRefund) {
            this.whertherRefund = whertherRefund;
        }

        public long getSriRid() {
            return sriRid;
        }

        public void setSriRid(long sriRid) {
            this.sriRid = sriRid;
        }

        public long getSoiId() {
            return soiId;
        }

        public void setSoiId(long soiId) {
            this.soiId = soiId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getBedroomNumber() {
            return bedroomNumber;
        }

        public void setBedroomNumber(int bedroomNumber) {
            this.bedroomNumber = bedroomNumber;
        }

        public int getToiletNumber() {
            return toiletNumber;
        }

        public void setToiletNumber(int toiletNumber) {
            this.toiletNumber = toiletNumber;
        }

        public int getLivingRoomNumber() {
            return livingRoomNumber;
        }

        public void setLivingRoomNumber(int livingRoomNumber) {
            this.livingRoomNumber = livingRoomNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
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

        public int getReserveNumber() {
            return reserveNumber;
        }

        public void setReserveNumber(int reserveNumber) {
            this.reserveNumber = reserveNumber;
        }

        public int getCheckNumber() {
            return checkNumber;
        }

        public void setCheckNumber(int checkNumber) {
            this.checkNumber = checkNumber;
        }

        public double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public double getPriceTotal() {
            return priceTotal;
        }

        public void setPriceTotal(double priceTotal) {
            this.priceTotal = priceTotal;
        }

        public Double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(Double couponPrice) {
            this.couponPrice = couponPrice;
        }

        /**
         * Returns null if never set, unlike getModifyTime, which returns 0 in the same case.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getApplyRefundInfo() {
            return applyRefundInfo;
        }

        public void setApplyRefundInfo(int applyRefundInfo) {
            this.applyRefundInfo = applyRefundInfo;
        }

        public String getOtherRefund() {
            return otherRefund;
        }

        public void setOtherRefund(String otherRefund) {
            this.otherRefund = otherRefund;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getRefundAgreement() {
            return refundAgreement;
        }

        public void setRefundAgreement(String refundAgreement) {
            this.refundAgreement = refundAgreement;
        }
    }

    /**
     * Static nested holder pairing a UserBean with a list of picture entries. The element type is
     * declared inside EvaluateBean.RoomEvaluateDtoListBean, so changes to that type change what
     * this list holds.
     */
    public static class RoomEvaluateDtoBean extends BaseBean {

        private UserBean user;
        private List<EvaluateBean.RoomEvaluateDtoListBean.RoomEvaluatePictureListBean> roomEvaluatePictureList;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing entries
         * through it changes this bean; it is null until a list is set.
         */
        public List<EvaluateBean.RoomEvaluateDtoListBean.RoomEvaluatePictureListBean> getRoomEvaluatePictureList() {
            return roomEvaluatePictureList;
        }

        /**
         * Stores the caller's list as is, so later changes the caller makes to that list show up
         * here too.
         */
        public void setRoomEvaluatePictureList(List<EvaluateBean.RoomEvaluateDtoListBean.RoomEvaluatePictureListBean> roomEvaluatePictureList) {
            this.roomEvaluatePictureList = roomEvaluatePictureList;
        }

        /**
         * Static nested holder whose fields mix Strings, two primitives (score and sreId) and many
         * Object fields. The Object fields accept a value of any type, so readers must check with
         * instanceof or cast; a wrong cast fails at run time with ClassCastException.
         */
        public static class UserBean extends BaseBean {
            private Object userId;
            private String username;
            private String password;
            private String nickname;
            private String name;
            private Object sex;
            private Object dateBirth;
            private Object educationalBackground;
            private String headPortrait;
            private Object resTime;
            private Object resIp;
            private Object resType;
            /**
             * createTime is a String here, whereas SoiBean stores its createTime as a Long, so the
             * two cannot be copied across without conversion.
             */
            private String createTime;
            private Object userStatus;
            private Object operator;
            private Object modifyTime;
            private Object isDelete;
            /**
             * score is an int with no range check, so any value, including a negative one, is
             * stored; it reads 0 when unset.
             */
            private int score;
            private String content;
            /**
             * sreId is a primitive long and so can never be null, while the neighbouring soiRid is
             * an Object and can be.
             */
            private long sreId;
            private Object evaluateCount;
            private Object soiRid;

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getDateBirth() {
                return dateBirth;
            }

            public void setDateBirth(Object dateBirth) {
                this.dateBirth = dateBirth;
            }

            public Object getEducationalBackground() {
                return educationalBackground;
            }

            public void setEducationalBackground(Object educationalBackground) {
                this.educationalBackground = educationalBackground;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public Object getResTime() {
                return resTime;
            }

            public void setResTime(Object resTime) {
                this.resTime = resTime;
            }

            public Object getResIp() {
                return resIp;
            }

            public void setResIp(Object resIp) {
                this.resIp = resIp;
            }

            public Object getResType() {
                return resType;
            }

            public void setResType(Object resType) {
                this.resType = resType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(Object userStatus) {
                this.userStatus = userStatus;
            }

            public Object getOperator() {
                return operator;
            }

            public void setOperator(Object operator) {
                this.operator = operator;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(Object isDelete) {
                this.isDelete = isDelete;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getSreId() {
                return sreId;
            }

            public void setSreId(long sreId) {
                this.sreId = sreId;
            }

            public Object getEvaluateCount() {
                return evaluateCount;
            }

            public void setEvaluateCount(Object evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public Object getSoiRid() {
                return soiRid;
            }

            public void setSoiRid(Object soiRid) {
                this.soiRid = soiRid;
            }
        }
    }
}

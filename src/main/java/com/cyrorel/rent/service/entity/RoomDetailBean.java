package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房源详情
 */
public class RoomDetailBean extends BaseBean {
    private String messcode;
    private String message;
    private RoomDtosBean roomDtos;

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

    public RoomDtosBean getRoomDtos() {
        return roomDtos;
    }

    public void setRoomDtos(RoomDtosBean roomDtos) {
        this.roomDtos = roomDtos;
    }

    public static class RoomDtosBean extends BaseBean {
        private RoomInfoBean roomInfo;
        private List<RoomPictureListBean> roomPictureList;
        private List<RoomSupportingFacilitiesListBean> roomSupportingFacilitiesList;
        private List<RoomPriceCalendarListDtoBean> roomPriceCalendarListDto;
        private LandlordInfoBean landlordInfo;
        private UserBean user;
        private List<LandlordServiceBean> landlordService;
        private LandlordProhibitDtoBean landlordProhibitDto;
        private List<RoomInfoBean> roomInfoDtoList;
        private String refundAgreement;

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public List<RoomPictureListBean> getRoomPictureList() {
            return roomPictureList;
        }

        public void setRoomPictureList(List<RoomPictureListBean> roomPictureList) {
            this.roomPictureList = roomPictureList;
        }

        public List<RoomSupportingFacilitiesListBean> getRoomSupportingFacilitiesList() {
            return roomSupportingFacilitiesList;
        }

        public void setRoomSupportingFacilitiesList(List<RoomSupportingFacilitiesListBean> roomSupportingFacilitiesList) {
            this.roomSupportingFacilitiesList = roomSupportingFacilitiesList;
        }

        public List<RoomPriceCalendarListDtoBean> getRoomPriceCalendarListDto() {
            return roomPriceCalendarListDto;
        }

        public void setRoomPriceCalendarListDto(List<RoomPriceCalendarListDtoBean> roomPriceCalendarListDto) {
            this.roomPriceCalendarListDto = roomPriceCalendarListDto;
        }

        public LandlordInfoBean getLandlordInfo() {
            return landlordInfo;
        }

        public void setLandlordInfo(LandlordInfoBean landlordInfo) {
            this.landlordInfo = landlordInfo;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<LandlordServiceBean> getLandlordService() {
            return landlordService;
        }

        public void setLandlordService(List<LandlordServiceBean> landlordService) {
            this.landlordService = landlordService;
        }

        public LandlordProhibitDtoBean getLandlordProhibitDto() {
            return landlordProhibitDto;
        }

        public void setLandlordProhibitDto(LandlordProhibitDtoBean landlordProhibitDto) {
            this.landlordProhibitDto = landlordProhibitDto;
        }

        public List<RoomInfoBean> getRoomInfoDtoList() {
            return roomInfoDtoList;
        }

        public void setRoomInfoDtoList(List<RoomInfoBean> roomInfoDtoList) {
            this.roomInfoDtoList = roomInfoDtoList;
        }

        public String getRefundAgreement() {
            return refundAgreement;
        }

        public void setRefundAgreement(String refundAgreement) {
            this.refundAgreement = refundAgreement;
        }

        /**
         * 房源信息(roomInfoDtoList 的推荐房源也用它)
         */
        public static class RoomInfoBean extends BaseBean {
            private long sriId;
            private long srcId;
            private String roomTitle;
            private String roomDescribe;
            private String picSrc;
            private String portraitSrc;
            private double price;
            private int priceType;
            private double discount;
            private int leaseType;
            private int bedroomNumber;
            private int livingRoomNumber;
            private int toiletNumber;
            private int badNums;
            private int checkNumber;
            private int whetherAddBed;
            private int whetherCheckTrue;
            private int score;
            private int falg;
            private String personalityDescribe;
            private String insideDiscribe;
            private int whetherOvernight;
            private String receptionTime;
            private String checkTime;
            private String checkOutTime;
            private String otherTips;
            private double latitude;
            private double longitude;
            private int whertherRefund;

            public long getSriId() {
                return sriId;
            }

            public void setSriId(long sriId) {
                this.sriId = sriId;
            }

            public long getSrcId() {
                return srcId;
            }

            public void setSrcId(long srcId) {
                this.srcId = srcId;
            }

            public String getRoomTitle() {
                return roomTitle;
            }

            public void setRoomTitle(String roomTitle) {
                this.roomTitle = roomTitle;
            }

            public String getRoomDescribe() {
                return roomDescribe;
            }

            public void setRoomDescribe(String roomDescribe) {
                this.roomDescribe = roomDescribe;
            }

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }

            public String getPortraitSrc() {
                return portraitSrc;
            }

            public void setPortraitSrc(String portraitSrc) {
                this.portraitSrc = portraitSrc;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPriceType() {
                return priceType;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public int getLeaseType() {
                return leaseType;
            }

            public void setLeaseType(int leaseType) {
                this.leaseType = leaseType;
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

            public int getBadNums() {
                return badNums;
            }

            public void setBadNums(int badNums) {
                this.badNums = badNums;
            }

            public int getCheckNumber() {
                return checkNumber;
            }

            public void setCheckNumber(int checkNumber) {
                this.checkNumber = checkNumber;
            }

            public int getWhetherAddBed() {
                return whetherAddBed;
            }

            public void setWhetherAddBed(int whetherAddBed) {
                this.whetherAddBed = whetherAddBed;
            }

            public int getWhetherCheckTrue() {
                return whetherCheckTrue;
            }

            public void setWhetherCheckTrue(int whetherCheckTrue) {
                this.whetherCheckTrue = whetherCheckTrue;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getFalg() {
                return falg;
            }

            public void setFalg(int falg) {
                this.falg = falg;
            }

            public String getPersonalityDescribe() {
                return personalityDescribe;
            }

            public void setPersonalityDescribe(String personalityDescribe) {
                this.personalityDescribe = personalityDescribe;
            }

            public String getInsideDiscribe() {
                return insideDiscribe;
            }

            public void setInsideDiscribe(String insideDiscribe) {
                this.insideDiscribe = insideDiscribe;
            }

            public int getWhetherOvernight() {
                return whetherOvernight;
            }

            public void setWhetherOvernight(int whetherOvernight) {
                this.whetherOvernight = whetherOvernight;
            }

            public String getReceptionTime() {
                return receptionTime;
            }

            public void setReceptionTime(String receptionTime) {
                this.receptionTime = receptionTime;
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

            public String getOtherTips() {
                return otherTips;
            }

            public void setOtherTips(String otherTips) {
                this.otherTips = otherTips;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public int getWhertherRefund() {
                return whertherRefund;
            }

            public void setWhertherRefund(int whertherRefund) {
                this.whertherRefund = whertherRefund;
            }
        }

        public static class RoomPictureListBean extends BaseBean {
            private String picSrc;

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }
        }

        /**
         * 配套设施:名称与图标地址
         */
        public static class RoomSupportingFacilitiesListBean extends BaseBean {
            private String name;
            private String src;

            public RoomSupportingFacilitiesListBean() {
            }

            public RoomSupportingFacilitiesListBean(String name, String src) {
                this.name = name;
                this.src = src;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }

        /**
         * 某天(time,yyyy-MM-dd)的价格与剩余房间数
         */
        public static class RoomPriceCalendarListDtoBean extends BaseBean {
            private String time;
            private Double price;
            private int nums;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }
        }

        public static class LandlordInfoBean extends BaseBean {
            private int sliId;
            private String nickname;
            private String portraitSrc;
            private int type;
            private String introduction;

            public int getSliId() {
                return sliId;
            }

            public void setSliId(int sliId) {
                this.sliId = sliId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPortraitSrc() {
                return portraitSrc;
            }

            public void setPortraitSrc(String portraitSrc) {
                this.portraitSrc = portraitSrc;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }

        /**
         * 最新一条评论及评论总数
         */
        public static class UserBean extends BaseBean {
            private int evaluateCount;
            private String headPortrait;
            private String nickname;
            private String createTime;
            private float score;
            private String content;

            public int getEvaluateCount() {
                return evaluateCount;
            }

            public void setEvaluateCount(int evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * 房东提供的服务
         */
        public static class LandlordServiceBean extends BaseBean {
            private int slsId;

            public int getSlsId() {
                return slsId;
            }

            public void setSlsId(int slsId) {
                this.slsId = slsId;
            }
        }

        /**
         * 入住要求
         */
        public static class LandlordProhibitDtoBean extends BaseBean {
            private String receptionSex;
            private String whetherPet;
            private String whetherSomking;
            private String whetherParty;
            private String whetherCook;
            private String receptionAgeZero;
            private String receptionAgeSix;
            private String receptionAgeGuests;

            public String getReceptionSex() {
                return receptionSex;
            }

            public void setReceptionSex(String receptionSex) {
                this.receptionSex = receptionSex;
            }

            public String getWhetherPet() {
                return whetherPet;
            }

            public void setWhetherPet(String whetherPet) {
                this.whetherPet = whetherPet;
            }

            public String getWhetherSomking() {
                return whetherSomking;
            }

            public void setWhetherSomking(String whetherSomking) {
                this.whetherSomking = whetherSomking;
            }

            public String getWhetherParty() {
                return whetherParty;
            }

            public void setWhetherParty(String whetherParty) {
                this.whetherParty = whetherParty;
            }

            public String getWhetherCook() {
                return whetherCook;
            }

            public void setWhetherCook(String whetherCook) {
                this.whetherCook = whetherCook;
            }

            public String getReceptionAgeZero() {
                return receptionAgeZero;
            }

            public void setReceptionAgeZero(String receptionAgeZero) {
                this.receptionAgeZero = receptionAgeZero;
            }

            public String getReceptionAgeSix() {
                return receptionAgeSix;
            }

            public void setReceptionAgeSix(String receptionAgeSix) {
                this.receptionAgeSix = receptionAgeSix;
            }

            public String getReceptionAgeGuests() {
                return receptionAgeGuests;
            }

            public void setReceptionAgeGuests(String receptionAgeGuests) {
                this.receptionAgeGuests = receptionAgeGuests;
            }
        }
    }
}

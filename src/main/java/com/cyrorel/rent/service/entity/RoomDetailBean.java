/*
 * Holds the reply for one room's detail page: a status code, a message and a RoomDtosBean that
 * gathers every part the page shows. Those parts are the room info, pictures, facilities, a daily
 * price calendar, the landlord, the latest review, services, house rules, related rooms and refund
 * text. Every type here has getters only. Apart from the facility constructor, the fields are
 * filled from outside, and a getter returns null, 0 or 0.0 for a part that was never set.
 */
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

    public String getMessage() {
        return message;
    }

    public RoomDtosBean getRoomDtos() {
        return roomDtos;
    }

    /**
     * Each part is an independent object or list, so one part can be null while the others are
     * present.
     */
    public static class RoomDtosBean extends BaseBean {
        private RoomInfoBean roomInfo;
        private List<RoomPictureListBean> roomPictureList;
        private List<RoomSupportingFacilitiesListBean> roomSupportingFacilitiesList;
        /**
         * Holds one entry per day; the format of each entry is described on
         * RoomPriceCalendarListDtoBean.
         */
        private List<RoomPriceCalendarListDtoBean> roomPriceCalendarListDto;
        /**
         * This is the nested LandlordInfoBean below, not LandLordBean.LandlordInfoBean; this one
         * adds the sliId.
         */
        private LandlordInfoBean landlordInfo;
        /**
         * This is the nested review type below, not SelfMsgBean.UserBean, which holds profile data
         * instead.
         */
        private UserBean user;
        /**
         * Each service is carried only as an id; no names or icons come with it.
         */
        private List<LandlordServiceBean> landlordService;
        private LandlordProhibitDtoBean landlordProhibitDto;
        private List<RoomInfoBean> roomInfoDtoList;
        /**
         * The refund terms arrive as one plain string.
         */
        private String refundAgreement;

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public List<RoomPictureListBean> getRoomPictureList() {
            return roomPictureList;
        }

        public List<RoomSupportingFacilitiesListBean> getRoomSupportingFacilitiesList() {
            return roomSupportingFacilitiesList;
        }

        public List<RoomPriceCalendarListDtoBean> getRoomPriceCalendarListDto() {
            return roomPriceCalendarListDto;
        }

        public LandlordInfoBean getLandlordInfo() {
            return landlordInfo;
        }

        public UserBean getUser() {
            return user;
        }

        public List<LandlordServiceBean> getLandlordService() {
            return landlordService;
        }

        public LandlordProhibitDtoBean getLandlordProhibitDto() {
            return landlordProhibitDto;
        }

        public List<RoomInfoBean> getRoomInfoDtoList() {
            return roomInfoDtoList;
        }

        public String getRefundAgreement() {
            return refundAgreement;
        }

        /**
         * 房源信息(roomInfoDtoList 的推荐房源也用它)
         */
        public static class RoomInfoBean extends BaseBean {
            /**
             * sriId and srcId are the two ids that BoutiqueRecommendActivity's collection callback
             * receives, and only sriId is passed to editCollection.
             */
            private long sriId;
            private long srcId;
            private String roomTitle;
            private String roomDescribe;
            private String picSrc;
            private String portraitSrc;
            /**
             * price and discount are doubles, while priceType and leaseType are int codes whose
             * meanings are not defined in this class.
             */
            private double price;
            private int priceType;
            private double discount;
            private int leaseType;
            /**
             * The room, toilet and bed counts are plain ints and read 0 when unset.
             */
            private int bedroomNumber;
            private int livingRoomNumber;
            private int toiletNumber;
            private int badNums;
            private int checkNumber;
            /**
             * The whether* flags here are ints, while LandlordProhibitDtoBean's whether* fields
             * are strings, so compare each against its own type.
             */
            private int whetherAddBed;
            private int whetherCheckTrue;
            private int score;
            private int falg;
            private String personalityDescribe;
            private String insideDiscribe;
            private int whetherOvernight;
            /**
             * The reception, check-in and check-out times are kept as raw strings, so any time
             * parsing happens in the caller.
             */
            private String receptionTime;
            private String checkTime;
            private String checkOutTime;
            private String otherTips;
            /**
             * The coordinates are doubles and read 0.0 when unset, which is a real point on the
             * map and is not distinguishable from an absent value.
             */
            private double latitude;
            private double longitude;
            private int whertherRefund;

            public long getSriId() {
                return sriId;
            }

            public long getSrcId() {
                return srcId;
            }

            public String getRoomTitle() {
                return roomTitle;
            }

            public String getRoomDescribe() {
                return roomDescribe;
            }

            public String getPicSrc() {
                return picSrc;
            }

            public String getPortraitSrc() {
                return portraitSrc;
            }

            public double getPrice() {
                return price;
            }

            public int getPriceType() {
                return priceType;
            }

            public double getDiscount() {
                return discount;
            }

            public int getLeaseType() {
                return leaseType;
            }

            public int getBedroomNumber() {
                return bedroomNumber;
            }

            public int getLivingRoomNumber() {
                return livingRoomNumber;
            }

            public int getToiletNumber() {
                return toiletNumber;
            }

            public int getBadNums() {
                return badNums;
            }

            public int getCheckNumber() {
                return checkNumber;
            }

            public int getWhetherAddBed() {
                return whetherAddBed;
            }

            public int getWhetherCheckTrue() {
                return whetherCheckTrue;
            }

            public int getScore() {
                return score;
            }

            public int getFalg() {
                return falg;
            }

            public String getPersonalityDescribe() {
                return personalityDescribe;
            }

            public String getInsideDiscribe() {
                return insideDiscribe;
            }

            public int getWhetherOvernight() {
                return whetherOvernight;
            }

            public String getReceptionTime() {
                return receptionTime;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getCheckOutTime() {
                return checkOutTime;
            }

            public String getOtherTips() {
                return otherTips;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getWhertherRefund() {
                return whertherRefund;
            }
        }

        /**
         * Each picture is only an image address; the list order is exactly the order it was
         * received in.
         */
        public static class RoomPictureListBean extends BaseBean {
            private String picSrc;

            public String getPicSrc() {
                return picSrc;
            }
        }

        /**
         * 配套设施:名称与图标地址
         */
        public static class RoomSupportingFacilitiesListBean extends BaseBean {
            private String name;
            private String src;

            /**
             * This no-argument constructor has to be declared because the two-argument one exists;
             * without it, new RoomSupportingFacilitiesListBean() would not compile.
             */
            public RoomSupportingFacilitiesListBean() {
            }

            /**
             * Lets code build a facility entry directly instead of only getting one from a reply.
             */
            public RoomSupportingFacilitiesListBean(String name, String src) {
                this.name = name;
                this.src = src;
            }

            public String getName() {
                return name;
            }

            public String getSrc() {
                return src;
            }
        }

        /**
         * 某天(time,yyyy-MM-dd)的价格与剩余房间数
         */
        public static class RoomPriceCalendarListDtoBean extends BaseBean {
            private String time;
            /**
             * The price is a boxed Double, so a day without a price reads as null, and unboxing it
             * would throw. nums is an int and reads 0 when unset.
             */
            private Double price;
            private int nums;

            public String getTime() {
                return time;
            }

            public Double getPrice() {
                return price;
            }

            public int getNums() {
                return nums;
            }
        }

        public static class LandlordInfoBean extends BaseBean {
            /**
             * sliId is an int, whereas the room ids in RoomInfoBean are longs.
             */
            private int sliId;
            private String nickname;
            private String portraitSrc;
            private int type;
            private String introduction;

            public int getSliId() {
                return sliId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPortraitSrc() {
                return portraitSrc;
            }

            public int getType() {
                return type;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /**
         * 最新一条评论及评论总数
         */
        public static class UserBean extends BaseBean {
            /**
             * evaluateCount is the total number of reviews; the remaining fields describe the
             * single latest review.
             */
            private int evaluateCount;
            private String headPortrait;
            private String nickname;
            private String createTime;
            /**
             * The review score is a float here, while RoomInfoBean's score is an int.
             */
            private float score;
            private String content;

            public int getEvaluateCount() {
                return evaluateCount;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public float getScore() {
                return score;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * 房东提供的服务
         */
        public static class LandlordServiceBean extends BaseBean {
            /**
             * Only the service id is carried; any name or icon has to come from elsewhere.
             */
            private int slsId;

            public int getSlsId() {
                return slsId;
            }
        }

        /**
         * 入住要求
         */
        public static class LandlordProhibitDtoBean extends BaseBean {
            /**
             * Every rule is kept as the raw string sent in the reply, so checks must compare text
             * with equals rather than test numbers or booleans.
             */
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

            public String getWhetherPet() {
                return whetherPet;
            }

            public String getWhetherSomking() {
                return whetherSomking;
            }

            public String getWhetherParty() {
                return whetherParty;
            }

            public String getWhetherCook() {
                return whetherCook;
            }

            public String getReceptionAgeZero() {
                return receptionAgeZero;
            }

            public String getReceptionAgeSix() {
                return receptionAgeSix;
            }

            public String getReceptionAgeGuests() {
                return receptionAgeGuests;
            }
        }
    }
}

/*
 * Reply for the home page. Top-level fields carry a message code and text plus version, syn and
 * download values, and roomInfoRwsult groups four sections: banners, topics, hot cities and rooms.
 * Each section is a list of its own nested bean, and every nested bean is read-only, with no
 * setters or constructor.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 首页数据(启动页取得后经 Intent 传给首页,所以整棵树都是 Serializable)
 */
public class FirstBean extends BaseBean {
    private String messageCode;
    private String message;
    /**
     * version is an int, so it can be compared numerically with a local version code without any
     * parsing.
     */
    private int version;
    private String syn;
    private String download;
    /**
     * This is null when the reply omits it, so the four section lists can only be reached after a
     * null check on this object.
     */
    private RoomInfoRwsultBean roomInfoRwsult;

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public int getVersion() {
        return version;
    }

    public String getSyn() {
        return syn;
    }

    public String getDownload() {
        return download;
    }

    public RoomInfoRwsultBean getRoomInfoRwsult() {
        return roomInfoRwsult;
    }

    public static class RoomInfoRwsultBean extends BaseBean {
        /**
         * These lists have no initializer, so each one is null rather than empty when its key is
         * absent, and callers need a null check before iterating.
         */
        private List<RoomBannerInfoBean> roomBannerInfo;
        private List<SpecialInfoBean> specialInfo;
        private List<HotcityInfoBean> hotcityInfo;
        private List<RoomListDtoListBean> roomListDtoList;

        public List<RoomBannerInfoBean> getRoomBannerInfo() {
            return roomBannerInfo;
        }

        public List<SpecialInfoBean> getSpecialInfo() {
            return specialInfo;
        }

        public List<HotcityInfoBean> getHotcityInfo() {
            return hotcityInfo;
        }

        public List<RoomListDtoListBean> getRoomListDtoList() {
            return roomListDtoList;
        }

        /**
         * 轮播图:jumpType 决定点击后打开网页还是房源
         */
        public static class RoomBannerInfoBean extends BaseBean {
            private String pictureSrc;
            /**
             * jumpType is a plain int with no constants defined here. jumpAddress and roomType are
             * the values a click handler has available for whichever kind is chosen.
             */
            private int jumpType;
            private String title;
            private String jumpAddress;
            private String roomType;

            public String getPictureSrc() {
                return pictureSrc;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getTitle() {
                return title;
            }

            public String getJumpAddress() {
                return jumpAddress;
            }

            public String getRoomType() {
                return roomType;
            }
        }

        /**
         * 专题推荐
         */
        public static class SpecialInfoBean extends BaseBean {
            private String picture;
            private String title;
            private String url;
            /**
             * url and shareurl are separate fields, so the link that is opened and the link that
             * is shared may differ.
             */
            private String shareurl;

            public String getPicture() {
                return picture;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getShareurl() {
                return shareurl;
            }
        }

        /**
         * 热门城市
         */
        public static class HotcityInfoBean extends BaseBean {
            /**
             * areaCode is a String, the same type as the areaCode that
             * BotiqueRecommendContract.loadCity takes.
             */
            private String areaCode;
            private String name;
            private String picture;

            public String getAreaCode() {
                return areaCode;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }
        }

        /**
         * 首页房源
         */
        public static class RoomListDtoListBean extends BaseBean {
            /**
             * Unlike CollectionBean.PageListBean, both sriId and score are ints here, and there is
             * no distance or srcId field, so the two room card types are not interchangeable.
             */
            private int sriId;
            private String roomTitle;
            private String picSrc;
            private String portraitSrc;
            /**
             * price and discount are doubles stored apart, and no discounted price is computed
             * here.
             */
            private double price;
            private int priceType;
            private double discount;
            private int leaseType;
            private int badNums;
            private int checkNumber;
            private int whetherCheckTrue;
            /**
             * score is an int, so this card holds only whole-number scores, for example 4 but not
             * 4.5.
             */
            private int score;
            private int falg;

            public int getSriId() {
                return sriId;
            }

            public String getRoomTitle() {
                return roomTitle;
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

            public int getBadNums() {
                return badNums;
            }

            public int getCheckNumber() {
                return checkNumber;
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
        }
    }
}

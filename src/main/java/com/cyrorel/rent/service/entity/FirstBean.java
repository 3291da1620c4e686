package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 首页数据(启动页取得后经 Intent 传给首页,所以整棵树都是 Serializable)
 */
public class FirstBean extends BaseBean {
    private String messageCode;
    private String message;
    private int version;
    private String syn;
    private String download;
    private RoomInfoRwsultBean roomInfoRwsult;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSyn() {
        return syn;
    }

    public void setSyn(String syn) {
        this.syn = syn;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public RoomInfoRwsultBean getRoomInfoRwsult() {
        return roomInfoRwsult;
    }

    public void setRoomInfoRwsult(RoomInfoRwsultBean roomInfoRwsult) {
        this.roomInfoRwsult = roomInfoRwsult;
    }

    public static class RoomInfoRwsultBean extends BaseBean {
        private List<RoomBannerInfoBean> roomBannerInfo;
        private List<SpecialInfoBean> specialInfo;
        private List<HotcityInfoBean> hotcityInfo;
        private List<RoomListDtoListBean> roomListDtoList;

        public List<RoomBannerInfoBean> getRoomBannerInfo() {
            return roomBannerInfo;
        }

        public void setRoomBannerInfo(List<RoomBannerInfoBean> roomBannerInfo) {
            this.roomBannerInfo = roomBannerInfo;
        }

        public List<SpecialInfoBean> getSpecialInfo() {
            return specialInfo;
        }

        public void setSpecialInfo(List<SpecialInfoBean> specialInfo) {
            this.specialInfo = specialInfo;
        }

        public List<HotcityInfoBean> getHotcityInfo() {
            return hotcityInfo;
        }

        public void setHotcityInfo(List<HotcityInfoBean> hotcityInfo) {
            this.hotcityInfo = hotcityInfo;
        }

        public List<RoomListDtoListBean> getRoomListDtoList() {
            return roomListDtoList;
        }

        public void setRoomListDtoList(List<RoomListDtoListBean> roomListDtoList) {
            this.roomListDtoList = roomListDtoList;
        }

        /**
         * 轮播图:jumpType 决定点击后打开网页还是房源
         */
        public static class RoomBannerInfoBean extends BaseBean {
            private String pictureSrc;
            private int jumpType;
            private String title;
            private String jumpAddress;
            private String roomType;

            public String getPictureSrc() {
                return pictureSrc;
            }

            public void setPictureSrc(String pictureSrc) {
                this.pictureSrc = pictureSrc;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getJumpAddress() {
                return jumpAddress;
            }

            public void setJumpAddress(String jumpAddress) {
                this.jumpAddress = jumpAddress;
            }

            public String getRoomType() {
                return roomType;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }
        }

        /**
         * 专题推荐
         */
        public static class SpecialInfoBean extends BaseBean {
            private String picture;
            private String title;
            private String url;
            private String shareurl;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }
        }

        /**
         * 热门城市
         */
        public static class HotcityInfoBean extends BaseBean {
            private String areaCode;
            private String name;
            private String picture;

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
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
        }

        /**
         * 首页房源
         */
        public static class RoomListDtoListBean extends BaseBean {
            private int sriId;
            private String roomTitle;
            private String picSrc;
            private String portraitSrc;
            private double price;
            private int priceType;
            private double discount;
            private int leaseType;
            private int badNums;
            private int checkNumber;
            private int whetherCheckTrue;
            private int score;
            private int falg;

            public int getSriId() {
                return sriId;
            }

            public void setSriId(int sriId) {
                this.sriId = sriId;
            }

            public String getRoomTitle() {
                return roomTitle;
            }

            public void setRoomTitle(String roomTitle) {
                this.roomTitle = roomTitle;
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
        }
    }
}

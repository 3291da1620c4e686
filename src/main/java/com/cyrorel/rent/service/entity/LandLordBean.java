package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房东介绍及其房源
 */
public class LandLordBean extends BaseBean {
    private String messcode;
    private String message;
    private LandlordInfoBean landlordInfo;
    private List<CollectionBean.PageListBean> roomInfoList;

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

    public LandlordInfoBean getLandlordInfo() {
        return landlordInfo;
    }

    public void setLandlordInfo(LandlordInfoBean landlordInfo) {
        this.landlordInfo = landlordInfo;
    }

    public List<CollectionBean.PageListBean> getRoomInfoList() {
        return roomInfoList;
    }

    public void setRoomInfoList(List<CollectionBean.PageListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public static class LandlordInfoBean extends BaseBean {
        private String nickname;
        private String introduction;
        private String portraitSrc;
        private int type;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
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
    }
}

/*
 * Holds a landlord reply: a status code, the landlord's profile and their rooms. The room entries
 * reuse CollectionBean's page entry type, so they have the same fields as that list.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房东介绍及其房源
 */
public class LandLordBean extends BaseBean {
    private String messcode;
    private LandlordInfoBean landlordInfo;
    private List<CollectionBean.PageListBean> roomInfoList;

    public String getMesscode() {
        return messcode;
    }

    public LandlordInfoBean getLandlordInfo() {
        return landlordInfo;
    }

    public List<CollectionBean.PageListBean> getRoomInfoList() {
        return roomInfoList;
    }

    /**
     * This profile type is separate from RoomDetailBean's LandlordInfoBean. That type also carries
     * the numeric sliId, which this one lacks.
     */
    public static class LandlordInfoBean extends BaseBean {
        private String nickname;
        private String introduction;
        private String portraitSrc;
        private int type;

        public String getNickname() {
            return nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPortraitSrc() {
            return portraitSrc;
        }

        public int getType() {
            return type;
        }
    }
}

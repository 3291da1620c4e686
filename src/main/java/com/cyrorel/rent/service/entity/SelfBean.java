package com.cyrorel.rent.service.entity;

/**
 * 个人中心
 */
public class SelfBean extends BaseBean {
    private String messcode;
    private String message;
    private UserInfoDtoBean userInfoDto;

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

    public UserInfoDtoBean getUserInfoDto() {
        return userInfoDto;
    }

    public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
        this.userInfoDto = userInfoDto;
    }

    public static class UserInfoDtoBean extends BaseBean {
        private int userId;
        private String nickName;
        private String headPortrait;
        private int couponToalPrice;
        private int roomCount;

        public UserInfoDtoBean() {
        }

        public UserInfoDtoBean(String nickName, String headPortrait) {
            this.nickName = nickName;
            this.headPortrait = headPortrait;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getCouponToalPrice() {
            return couponToalPrice;
        }

        public void setCouponToalPrice(int couponToalPrice) {
            this.couponToalPrice = couponToalPrice;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }
    }
}

/*
 * Holds the personal-centre reply: a single summary of the user with an id, nickname, avatar
 * address, coupon total and room count.
 */
package com.cyrorel.rent.service.entity;

/**
 * 个人中心
 */
public class SelfBean extends BaseBean {
    private UserInfoDtoBean userInfoDto;

    public UserInfoDtoBean getUserInfoDto() {
        return userInfoDto;
    }

    public static class UserInfoDtoBean extends BaseBean {
        private int userId;
        private String nickName;
        private String headPortrait;
        /**
         * The coupon total is an int, so it cannot hold a fractional amount.
         */
        private int couponToalPrice;
        private int roomCount;

        /**
         * This no-argument constructor must be declared because the two-argument one exists;
         * otherwise new UserInfoDtoBean() would not compile.
         */
        public UserInfoDtoBean() {
        }

        /**
         * Builds a summary from only a name and an avatar. Every other field stays 0, so
         * getUserId() and getRoomCount() both return 0.
         */
        public UserInfoDtoBean(String nickName, String headPortrait) {
            this.nickName = nickName;
            this.headPortrait = headPortrait;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getCouponToalPrice() {
            return couponToalPrice;
        }

        public int getRoomCount() {
            return roomCount;
        }
    }
}

/*
 * Holds a profile reply: a status code, a message to show and the user's personal details, all
 * read through getters only.
 */
package com.cyrorel.rent.service.entity;

/**
 * 个人信息(查询与保存共用)
 */
public class SelfMsgBean extends BaseBean {
    private String messcode;
    private String message;
    private UserBean user;

    public String getMesscode() {
        return messcode;
    }

    public String getMessage() {
        return message;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * This type is distinct from RoomDetailBean's UserBean: it holds the user's own profile, not a
     * review.
     */
    public static class UserBean extends BaseBean {
        private String nickname;
        private String headPortrait;
        private String name;
        /**
         * sex is an int code, and dateBirth is kept as a raw string, so the caller does any
         * mapping or date parsing.
         */
        private int sex;
        private String dateBirth;
        private String educationalBackground;

        public String getNickname() {
            return nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getDateBirth() {
            return dateBirth;
        }

        public String getEducationalBackground() {
            return educationalBackground;
        }
    }
}

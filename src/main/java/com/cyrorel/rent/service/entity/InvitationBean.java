/*
 * Maps an invitation response: an ActivityUserDtoBean with an accumulated integral and a list of
 * BeUserListBean rows, plus message and messcode strings. A reader calls getActivityUserDto and
 * then getBeUserList, each null until its setter has run.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 邀请函实体
 */

public class InvitationBean extends BaseBean{

    /**
     * activityUserDto : {"accumulatedIntegral":85,"beUserList":[...]}
     * message : success
     * messcode : 1000
     */

    private ActivityUserDtoBean activityUserDto;
    private String message;
    private String messcode;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public ActivityUserDtoBean getActivityUserDto() {
        return activityUserDto;
    }

    public void setActivityUserDto(ActivityUserDtoBean activityUserDto) {
        this.activityUserDto = activityUserDto;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ActivityUserDtoBean extends BaseBean{
        /**
         * accumulatedIntegral : 85.0
         * beUserList : [...]
         */

        private int accumulatedIntegral;
        private List<BeUserListBean> beUserList;

        public int getAccumulatedIntegral() {
            return accumulatedIntegral;
        }

        public void setAccumulatedIntegral(int accumulatedIntegral) {
            this.accumulatedIntegral = accumulatedIntegral;
        }

        public List<BeUserListBean> getBeUserList() {
            return beUserList;
        }

        public void setBeUserList(List<BeUserListBean> beUserList) {
            this.beUserList = beUserList;
        }

        /**
         * One row of beUserList, with its time, integral and head portrait each kept as a String.
         */
        public static class BeUserListBean extends BaseBean{
            /**
             * beId : null
             * username : null
             * createTime : 2016-12-22 17:01:38.0
             * userIntegral : 5
             * headPortrait :
             */

            private String beUsername;
            private Object beId;
            private Object username;
            /**
             * createTime is kept as the raw String, so ordering rows by it needs parsing first.
             */
            private String createTime;
            /**
             * userIntegral is a String, 5 in the sample, so adding rows up needs Integer.parseInt
             * or similar, which throws NumberFormatException on an empty or non-numeric value.
             */
            private String userIntegral;
            /**
             * headPortrait is a String that can be empty, as in the sample; nothing here checks
             * for that.
             */
            private String headPortrait;

            public Object getBeId() {
                return beId;
            }

            public void setBeId(Object beId) {
                this.beId = beId;
            }

            public String getBeUsername() {
                return beUsername;
            }

            public void setBeUsername(String beUsername) {
                this.beUsername = beUsername;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUserIntegral() {
                return userIntegral;
            }

            public void setUserIntegral(String userIntegral) {
                this.userIntegral = userIntegral;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }
    }
}

package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房源评论列表
 */
public class EvaluateBean extends BaseBean {
    private String messcode;
    private String message;
    private List<RoomEvaluateDtoListBean> roomEvaluateDtoList;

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

    public List<RoomEvaluateDtoListBean> getRoomEvaluateDtoList() {
        return roomEvaluateDtoList;
    }

    public void setRoomEvaluateDtoList(List<RoomEvaluateDtoListBean> roomEvaluateDtoList) {
        this.roomEvaluateDtoList = roomEvaluateDtoList;
    }

    public static class RoomEvaluateDtoListBean extends BaseBean {
        private UserBean user;
        private List<RoomEvaluatePictureListBean> roomEvaluatePictureList;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<RoomEvaluatePictureListBean> getRoomEvaluatePictureList() {
            return roomEvaluatePictureList;
        }

        public void setRoomEvaluatePictureList(List<RoomEvaluatePictureListBean> roomEvaluatePictureList) {
            this.roomEvaluatePictureList = roomEvaluatePictureList;
        }

        /**
         * 评论人与评论内容
         */
        public static class UserBean extends BaseBean {
            private String headPortrait;
            private String nickname;
            private String createTime;
            private float score;
            private String content;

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
         * 评论图片
         */
        public static class RoomEvaluatePictureListBean extends BaseBean {
            private String picSrc;

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }
        }
    }
}

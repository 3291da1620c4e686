/*
 * Reply for a room's reviews. Each entry pairs a UserBean, which holds the reviewer's profile
 * together with the review text and score, with a list of picture entries.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 房源评论列表
 */
public class EvaluateBean extends BaseBean {
    private String messcode;
    private List<RoomEvaluateDtoListBean> roomEvaluateDtoList;

    public String getMesscode() {
        return messcode;
    }

    public List<RoomEvaluateDtoListBean> getRoomEvaluateDtoList() {
        return roomEvaluateDtoList;
    }

    public static class RoomEvaluateDtoListBean extends BaseBean {
        private UserBean user;
        /**
         * Pictures sit beside the user rather than inside it. A review with no images may carry an
         * empty list, or null if the key is absent.
         */
        private List<RoomEvaluatePictureListBean> roomEvaluatePictureList;

        public UserBean getUser() {
            return user;
        }

        public List<RoomEvaluatePictureListBean> getRoomEvaluatePictureList() {
            return roomEvaluatePictureList;
        }

        /**
         * 评论人与评论内容
         */
        public static class UserBean extends BaseBean {
            private String headPortrait;
            private String nickname;
            /**
             * createTime is a String, and this bean does no date parsing.
             */
            private String createTime;
            /**
             * score is a float, unlike the double or int scores on the room cards.
             */
            private float score;
            private String content;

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
         * 评论图片
         */
        public static class RoomEvaluatePictureListBean extends BaseBean {
            private String picSrc;

            public String getPicSrc() {
                return picSrc;
            }
        }
    }
}

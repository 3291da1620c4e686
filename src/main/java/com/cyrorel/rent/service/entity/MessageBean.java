package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 消息通知
 */
public class MessageBean extends BaseBean {
    private String messcode;
    private String message;
    private List<NewsPushListBean> newsPushList;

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

    public List<NewsPushListBean> getNewsPushList() {
        return newsPushList;
    }

    public void setNewsPushList(List<NewsPushListBean> newsPushList) {
        this.newsPushList = newsPushList;
    }

    public static class NewsPushListBean extends BaseBean {
        private int type;
        private String time;
        private String content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

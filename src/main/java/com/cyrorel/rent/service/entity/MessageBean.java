/*
 * Holds a notification reply: a status code, a message, and a list of pushed notices. Each notice
 * has a type code, a time and its text, all read through getters only.
 */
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

    public String getMessage() {
        return message;
    }

    public List<NewsPushListBean> getNewsPushList() {
        return newsPushList;
    }

    /**
     * The time is kept as the raw string, so any parsing or ordering by time is left to the
     * caller.
     */
    public static class NewsPushListBean extends BaseBean {
        private int type;
        private String time;
        private String content;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}

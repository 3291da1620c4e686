package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 城市房源列表:hotroomListDtos 为推荐房源,roomList 为全部房源
 */
public class OrderListBean extends BaseBean {
    private String messageCode;
    private String message;
    private List<CollectionBean.PageListBean> hotroomListDtos;
    private List<CollectionBean.PageListBean> roomList;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CollectionBean.PageListBean> getHotroomListDtos() {
        return hotroomListDtos;
    }

    public void setHotroomListDtos(List<CollectionBean.PageListBean> hotroomListDtos) {
        this.hotroomListDtos = hotroomListDtos;
    }

    public List<CollectionBean.PageListBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<CollectionBean.PageListBean> roomList) {
        this.roomList = roomList;
    }
}

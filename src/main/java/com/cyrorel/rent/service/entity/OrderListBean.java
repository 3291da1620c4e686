/*
 * Holds a city room-list reply. Both lists reuse CollectionBean's page entry type, so recommended
 * and ordinary rooms have one shape. The status field here is named messageCode, not messcode as
 * in the sibling replies.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 城市房源列表:hotroomListDtos 为推荐房源,roomList 为全部房源
 */
public class OrderListBean extends BaseBean {
    private String messageCode;
    private List<CollectionBean.PageListBean> hotroomListDtos;
    private List<CollectionBean.PageListBean> roomList;

    public String getMessageCode() {
        return messageCode;
    }

    public List<CollectionBean.PageListBean> getHotroomListDtos() {
        return hotroomListDtos;
    }

    public List<CollectionBean.PageListBean> getRoomList() {
        return roomList;
    }
}

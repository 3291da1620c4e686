/*
 * Carries two room lists, roomDtos and roomList, of the shared room row type, plus pags, types,
 * message and messageCode; like CityBean it names its status messageCode, not messcode.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 *附近数据实体
 */

public class NearByBean extends BaseBean{


    /**
     * roomList : [...]
     * messageCode : 1000
     * message : 'success
     * roomDtos : null
     */

    private String messageCode;
    private String message;
    /**
     * pags is a primitive int defaulting to 0 and is absent from the sample, as is types.
     */
    private int pags;
    private String types;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public int getPags() {
        return pags;
    }

    public void setPags(int pags) {
        this.pags = pags;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared after the accessors above but still ordinary fields; both lists are null until set,
     * and the sample shows roomDtos as null.
     */
    private List<CollectionBean.PageListBean> roomDtos;
    private List<CollectionBean.PageListBean> roomList;

    public List<CollectionBean.PageListBean> getRoomDtos() {
        return roomDtos;
    }

    public void setRoomDtos(List<CollectionBean.PageListBean> roomDtos) {
        this.roomDtos = roomDtos;
    }

    public List<CollectionBean.PageListBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<CollectionBean.PageListBean> roomList) {
        this.roomList = roomList;
    }


}

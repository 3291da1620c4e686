package com.cyrorel.rent.service.entity;

/**
 * 上传结果:src 为文件的访问地址
 */
public class UploadBean extends BaseBean {
    private String messcode;
    private String message;
    private long id;
    private String src;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}

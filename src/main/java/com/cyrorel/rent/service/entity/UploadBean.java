/*
 * An upload reply holding the stored file's numeric id and its address, read through getters only.
 */
package com.cyrorel.rent.service.entity;

/**
 * 上传结果:src 为文件的访问地址
 */
public class UploadBean extends BaseBean {
    private long id;
    private String src;

    public long getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }
}

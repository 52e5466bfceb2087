/*
 * Holds the single fileUrl string for an uploaded file, null until set.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 上传文件后的地址。
 */
public class UploadFileInfoBody implements Serializable {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

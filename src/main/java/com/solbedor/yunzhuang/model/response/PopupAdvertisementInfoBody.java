/*
 * Holds a whole reply: an int code, a String msg and a DataBean with id, picture and url, all
 * behind getters and setters. The nested PictureInfo takes the MallPicturesInfoBody fields through
 * inheritance and is not referenced by any field here.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 弹窗广告接口的返回（自带 code、msg、data 外层）。
 */
public class PopupAdvertisementInfoBody implements Serializable {
    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from a reply carrying 0.
     */
    private int code;
    private String msg;
    /**
     * Null when never set; check it before calling getPicture or getUrl.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 广告内容；picture 为图片列表的 JSON 文本。
     */
    public static class DataBean implements Serializable {
        private String id;
        private String picture;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 广告图片。
     */
    public static class PictureInfo extends MallPicturesInfoBody {
    }
}

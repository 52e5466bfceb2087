/*
 * Holds the details of one shared chat item: author id, name and head image, text, a picture and
 * file attributes such as path, extension, size and dimensions, plus a nested cover that may be
 * null. Values are only stored and returned; nothing here chooses between text and picture by type
 * or checks that dimensions are positive.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 聊天分享返回参数
 */
public class ChatShareDetailInfoBody implements Serializable {

    /**
     * Null until setCoverInfo runs; callers must check before reading its fields.
     */
    private CoverInfoBean coverInfo;
    /**
     * extName, height, path, size and width describe the outer item and are separate from the
     * same-named fields in coverInfo; setting one set leaves the other unchanged.
     */
    private String extName;
    private int height;
    private int id;
    private String memberHeadImg;
    private int memberId;
    private String memberNickName;
    private String path;
    private String picture;
    /**
     * pictureType and type are int codes with no constants here, so an unset value reads as 0.
     */
    private int pictureType;
    /**
     * An int, so its largest value is 2147483647; a larger size cannot be stored.
     */
    private int size;
    private String text;
    private int type;
    private int width;

    public CoverInfoBean getCoverInfo() {
        return coverInfo;
    }

    public String getExtName() {
        return extName;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getPath() {
        return path;
    }

    public String getPicture() {
        return picture;
    }

    public int getPictureType() {
        return pictureType;
    }

    public int getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setCoverInfo(CoverInfoBean coverInfo) {
        this.coverInfo = coverInfo;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Static and Serializable so a cover can exist alone and serialize with its parent; a
     * non-Serializable cover would make serializing a parent that has a cover fail.
     */
    public static class CoverInfoBean implements Serializable {

        private String extName;
        private int height;
        private String path;
        /**
         * Same int limit as the outer size field.
         */
        private int size;
        private int width;

        public String getExtName() {
            return extName;
        }

        public int getHeight() {
            return height;
        }

        public String getPath() {
            return path;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public void setExtName(String extName) {
            this.extName = extName;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}

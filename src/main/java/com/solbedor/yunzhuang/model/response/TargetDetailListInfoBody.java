/*
 * Holds one entry as public fields linking a member to a target member, with text, a picture and a
 * parent id. toString renders every field.
 */
package com.solbedor.yunzhuang.model.response;

public class TargetDetailListInfoBody {

    public int id;
    public String text;
    public int type;
    public String picture;
    public int pictureType;
    /**
     * An int, so an unset parent reads 0 rather than null.
     */
    public int parentId;
    public int memberId;
    public int targetMemberId;
    public String memberNickName;
    public String memberHeadImg;
    public String targetMemberHeadImg;
    public String targetMemberNickName;

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting the String ones. A null String prints
        // inside the quotes as the word null, e.g. text='null'.
        return "TargetDetailListInfoBody{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", picture='" + picture + '\'' +
                ", pictureType=" + pictureType +
                ", parentId=" + parentId +
                ", memberId=" + memberId +
                ", targetMemberId=" + targetMemberId +
                ", memberNickName='" + memberNickName + '\'' +
                ", memberHeadImg='" + memberHeadImg + '\'' +
                ", targetMemberHeadImg='" + targetMemberHeadImg + '\'' +
                ", targetMemberNickName='" + targetMemberNickName + '\'' +
                '}';
    }
}

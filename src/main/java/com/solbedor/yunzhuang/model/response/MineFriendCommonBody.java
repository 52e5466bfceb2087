/*
 * Holds one friend entry with a row id, the friend's member id, nickname and head image. It
 * extends the index library's BaseIndexPinyinBean so it can be placed in that library's indexed
 * list.
 */
package com.solbedor.yunzhuang.model.response;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class MineFriendCommonBody extends BaseIndexPinyinBean {

    private String friendMemberHeadImg;
    private int friendMemberId;
    private String friendMemberNickName;
    /**
     * A separate int from friendMemberId; neither is derived from the other, and both are 0 until
     * set.
     */
    private int id;

    public String getFriendMemberHeadImg() {
        return friendMemberHeadImg;
    }

    public int getFriendMemberId() {
        return friendMemberId;
    }

    public String getFriendMemberNickName() {
        return friendMemberNickName;
    }

    public int getId() {
        return id;
    }

    public void setFriendMemberHeadImg(String friendMemberHeadImg) {
        this.friendMemberHeadImg = friendMemberHeadImg;
    }

    public void setFriendMemberId(int friendMemberId) {
        this.friendMemberId = friendMemberId;
    }

    public void setFriendMemberNickName(String friendMemberNickName) {
        this.friendMemberNickName = friendMemberNickName;
    }

    public void setId(int id) {
        this.id = id;
    }

    // The index bar sorts friends by the pinyin of their nickname
    @Override
    public String getTarget() {
        // Returns null when no nickname was set.
        return friendMemberNickName;
    }
}

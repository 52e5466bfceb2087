/*
 * Plain data holder with public fields only, and no getters, setters, defaults or checks.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 活跃榜单中的一位会员。
 */
public class ActivityRank implements Serializable {
    public String id;
    public String memberId;
    public String nickName;
    public String headImg;
    public int fansCount;
    public int memberFollowFlag;
}

/*
 * Three public Strings for a member; memberId is text, not an int.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class likeMember implements Serializable {
    public String headImg;
    public String memberId;
    public String nickName;
}

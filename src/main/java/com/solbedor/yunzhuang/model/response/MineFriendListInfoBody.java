/*
 * Adds nothing; every field, accessor and getTarget comes from MineFriendCommonBody.
 */
package com.solbedor.yunzhuang.model.response;

public class MineFriendListInfoBody extends MineFriendCommonBody {
}

package com.solbedor.yunzhuang.model.events;

/**
 * 好友请求
 * 刷新
 */
public class FriendRequestListRefresh {
}

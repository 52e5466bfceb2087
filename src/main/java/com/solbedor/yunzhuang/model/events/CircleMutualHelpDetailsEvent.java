package com.solbedor.yunzhuang.model.events;

/**
 * 圈子 互助 详情 页面 事件
 */
public class CircleMutualHelpDetailsEvent {
}

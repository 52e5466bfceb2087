package com.solbedor.yunzhuang.model.events;

/**
 * 圈子 动态详情 界面 更新事件
 */
public class CircleDynamicDetailsRefresh {
}

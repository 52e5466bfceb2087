package com.solbedor.yunzhuang.model.events;

/**
 *  详情 界面 刷新
 */
public class InformationDetailsRefresh {
}

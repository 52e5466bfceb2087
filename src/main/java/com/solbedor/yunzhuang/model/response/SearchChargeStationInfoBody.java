package com.solbedor.yunzhuang.model.response;

/**
 * 搜索到的充电站，与充电站详情同形。
 */
public class SearchChargeStationInfoBody extends ChargingStationDetailInfoBody {
}

package com.solbedor.yunzhuang.model.response;

/**
 * 功能：店铺入驻信息查询
 */

public class ShopEntryInfoBody {
}

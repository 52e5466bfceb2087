package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.pay.WXPayInfoBody;

/**
 * 订单微信支付返回：调起微信支付的参数，与 WXPayInfoBody 相同。
 */
public class OrderPayWxInfoBody extends WXPayInfoBody {
}

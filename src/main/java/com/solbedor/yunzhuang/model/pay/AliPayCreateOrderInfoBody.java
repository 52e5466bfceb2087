/*
 * Declares an empty payment model type with no fields or behaviour.
 */
package com.solbedor.yunzhuang.model.pay;

public class AliPayCreateOrderInfoBody {
}

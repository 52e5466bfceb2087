package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 支付成功关闭回来的界面
 */
public class PaySuccessFinishEvent implements Serializable {

}

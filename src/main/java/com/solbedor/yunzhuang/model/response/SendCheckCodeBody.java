package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 发送验证码后的返回。
 */
public class SendCheckCodeBody implements Serializable {
}

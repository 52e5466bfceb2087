package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 取消点赞后的返回。
 */
public class LikeCancelInfoBody implements Serializable {
}

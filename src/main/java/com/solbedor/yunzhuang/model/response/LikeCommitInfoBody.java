package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 点赞/收藏后的返回。
 */
public class LikeCommitInfoBody implements Serializable {
}

package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 提交评论（或保存配置）后的返回。
 */
public class CommentCommitInfoBody implements Serializable {
}

package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 提交问题后的返回。
 */
public class QuestionCommitInfoBody implements Serializable {
}

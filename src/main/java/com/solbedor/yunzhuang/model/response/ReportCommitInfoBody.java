package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 提交举报后的返回。
 */
public class ReportCommitInfoBody implements Serializable {
}

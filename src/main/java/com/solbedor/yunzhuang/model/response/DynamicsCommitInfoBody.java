package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 发布动态后的返回。
 */
public class DynamicsCommitInfoBody implements Serializable {
}

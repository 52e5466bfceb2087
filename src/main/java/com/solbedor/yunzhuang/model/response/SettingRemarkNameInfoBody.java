package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 设置备注名后的返回。
 */
public class SettingRemarkNameInfoBody implements Serializable {
}

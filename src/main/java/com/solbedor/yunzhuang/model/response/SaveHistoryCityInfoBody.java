package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 保存切换城市记录后的返回。
 */
public class SaveHistoryCityInfoBody implements Serializable {
}

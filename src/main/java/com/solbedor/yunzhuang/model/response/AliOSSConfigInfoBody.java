package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 上传到 OSS 所用的临时凭证配置。
 */
public class AliOSSConfigInfoBody implements Serializable {
}

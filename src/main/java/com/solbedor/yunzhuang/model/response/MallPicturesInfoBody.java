package com.solbedor.yunzhuang.model.response;

/**
 * 商品、店铺等图片：路径、宽高、大小、扩展名，与聊天分享封面同形。
 */
public class MallPicturesInfoBody extends ChatShareDetailInfoBody.CoverInfoBean {
}

/*
 * Carries a single text string, stored and returned unchanged, null until set.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 商品详情编辑完成的事件，text 为详情内容。
 */
public class SmAddGoodsDetailsEvent implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

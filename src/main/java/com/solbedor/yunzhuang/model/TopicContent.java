/*
 * A public-field record for one piece of topic content, which can point at a goodsVO.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class TopicContent implements Serializable {
    public String type;
    public String content;
    public String desc;
    public String cover;//封面图

    public String template;
    public int width;
    public int height;
    public String path;
    public String scheme;
    public String name;
    public String price;

    public goodsVO goods;

    /**
     * Sets only type, content and goods; every other field stays null or 0.
     */
    public TopicContent(String type, String content, goodsVO goods) {
        this.type = type;
        this.content = content;
        this.goods = goods;
    }
    public TopicContent() {
    }
}

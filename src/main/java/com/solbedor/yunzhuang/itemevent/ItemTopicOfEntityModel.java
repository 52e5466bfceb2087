/*
 * Serializable holder of the chosen topic's topId and topName.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 选中话题的事件。
 */
public class ItemTopicOfEntityModel implements Serializable {
    public int topId;
    public String topName;
}

/*
 * Extends the response topic type of the same name to add getters over its name and isSelected
 * fields, which are visible to this subclass.
 */
package com.solbedor.yunzhuang.model;

/**
 * 兴趣话题标签，按 getter 读取名称与选中状态。
 */
public class PersonalityTopicsInfo extends com.solbedor.yunzhuang.model.response.PersonalityTopicsInfo {
    public PersonalityTopicsInfo(int id, String name) {
        super(id, name);
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }
}

/*
 * Wraps a topic category as a SectionEntity row: one constructor builds a header row from a title,
 * the other a content row carrying one PersonalityTopicsInfo. Category fields and topicList are
 * public; the selection flag stays private behind isSelect and setSelect.
 */
package com.solbedor.yunzhuang.model.response;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class PersonalityTopicsInfoBody extends SectionEntity<PersonalityTopicsInfo> {

    public String topicCategoryId;
    public String topicCategoryName;
    public String categoryCover;
    private boolean isSelect; //选中状态

    public List<PersonalityTopicsInfo> topicList;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public PersonalityTopicsInfoBody(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PersonalityTopicsInfoBody(PersonalityTopicsInfo info) {
        super(info);
    }

    /**
     * Prints only the category id and name, not the cover, flag, list or wrapped topic.
     */
    @Override
    public String toString() {
        return "PersonalityTopicsInfoBody{" +
                "topicCategoryId='" + topicCategoryId + '\'' +
                ", topicCategoryName='" + topicCategoryName + '\'' +
                '}';
    }
}

/*
 * Section entry whose constructors build either a header row from text or an item row wrapping one
 * PersonalityTopicsInfo.
 */
package com.solbedor.yunzhuang.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PersonalityTopicsSection extends SectionEntity<PersonalityTopicsInfo> {
    public PersonalityTopicsSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PersonalityTopicsSection(PersonalityTopicsInfo topicsInfo) {
        super(topicsInfo);
    }
}

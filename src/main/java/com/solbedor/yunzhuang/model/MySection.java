/*
 * Section entry for a sectioned list. The header constructor passes the header flag and text to
 * SectionEntity and stores isMore, while the item constructor wraps one ScreenOutsideList and
 * leaves isMore false.
 */
package com.solbedor.yunzhuang.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<ScreenOutsideList> {
    private boolean isMore;

    public MySection(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public MySection(ScreenOutsideList listBean) {
        super(listBean);
    }
}

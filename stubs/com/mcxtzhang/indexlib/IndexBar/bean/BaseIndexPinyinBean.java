// Stand-in for the BaseIndexPinyinBean of the mcxtzhang indexlib library (not served), written from the project's
// callers.
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * A row indexed by the pinyin of a text: {@link #getTarget} gives the text (a name), the data helper fills in its
 * pinyin and its index letter.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** Whether the target is turned into pinyin (false: it is used as written). */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text the row is indexed and sorted by. */
    public abstract String getTarget();
}

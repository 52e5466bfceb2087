// Stand-in for the IIndexBarDataHelper of the mcxtzhang indexlib library (not served), written from the project's
// callers.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/** Fills in the pinyin and index letters of rows and sorts them. */
public interface IIndexBarDataHelper {

    /** Sets each row's pinyin from its target. */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data);

    /** Sets each row's index letter (A-Z, or # when the pinyin starts with no letter). */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> data);

    /** Converts, tags and sorts the rows in place: by letter, # last, then by pinyin. */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data);

    /** Adds to indexDatas each row's letter not yet there, in row order. */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);
}

// Stand-in for the IndexBarDataHelperImpl of the mcxtzhang indexlib library (not served), written from the project's
// callers.
package com.mcxtzhang.indexlib.IndexBar.helper;

import android.icu.text.Transliterator;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Pinyin from the platform's Han-to-Latin transliteration, upper case, without tone marks or spaces. */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    private static Transliterator transliterator;

    private static synchronized String toPinyin(String text) {
        if (transliterator == null) {
            // The pinyin here comes from the platform's ICU Han-Latin then Latin-ASCII
            // transliteration, which exists only from API 29, while the library's helper converts
            // the text character by character with TinyPinyin.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : data) {
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            bean.setBaseIndexPinyin(bean.isNeedToPinyin() ? toPinyin(target) : target);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : data) {
            String pinyin = bean.getBaseIndexPinyin();
            String tag = "#";
            if (pinyin != null && !pinyin.isEmpty()) {
                String first = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                if (first.charAt(0) >= 'A' && first.charAt(0) <= 'Z') {
                    tag = first;
                }
            }
            bean.setBaseIndexTag(tag);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data) {
        if (data == null || data.isEmpty()) {
            return this;
        }
        convert(data);
        fillInexTag(data);
        Collections.sort(data, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                boolean lOther = "#".equals(l.getBaseIndexTag());
                boolean rOther = "#".equals(r.getBaseIndexTag());
                if (lOther != rOther) {
                    return lOther ? 1 : -1;
                }
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas,
                                                   List<String> indexDatas) {
        if (sourceDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }
}

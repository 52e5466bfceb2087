/*
 * Holds one page of entries as public fields with no accessors: a records list of nested
 * Serializable entries plus total, current and pages counters.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐微影分页列表。
 */
public class HomeVideoRecommendEntityBody implements Serializable {
    public List<RecordsEntityModel> records;
    public int total;
    public int current;
    public int pages;

    public static class RecordsEntityModel implements Serializable {
        public String id;
        public String title;
        public String coverPath;
        public String memberNickName;
        public String memberHeadImg;
        public int memberFansCount;
    }
}

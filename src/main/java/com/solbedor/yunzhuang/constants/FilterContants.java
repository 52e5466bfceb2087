/*
 * Holds the filter rule strings offered for shooting and their display names. Both arrays are read
 * with one shared index, so an entry added to one needs its partner at the same index in the
 * other.
 */
package com.solbedor.yunzhuang.constants;

/**
 * 拍摄滤镜：默认滤镜与可选滤镜（gpuimage 规则串）及其名称，下标一一对应。
 */
public class FilterContants {
    public static final String DEFAULT_FILTER_CONFIG = "";

    public static final String[] FILTER_CONFIGS = new String[]{
            "",
            "@adjust saturation 0",
            "@adjust brightness 0.15",
            "@adjust saturation 1.5",
            "@adjust whitebalance 0.3 1",
            "@adjust whitebalance -0.3 1",
            "@adjust contrast 1.3"
    };

    /**
     * Seven names for the seven rules in FILTER_CONFIGS; the counts must stay equal, because an
     * index valid in the longer array would throw on the shorter one.
     */
    public static final String[] FILTER_NAMES = new String[]{
            "原图", "黑白", "明亮", "浓郁", "暖色", "冷色", "对比"
    };
}

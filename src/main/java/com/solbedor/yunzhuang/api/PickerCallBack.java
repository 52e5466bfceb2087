package com.solbedor.yunzhuang.api;

/**
 * Results of the pickers in PickerUtils.
 */
public interface PickerCallBack {

    /**
     * A single-column pick: the picker's tag and the chosen value.
     */
    void onSelected(String type, String value);

    /**
     * A province/city/district pick: the picker's tag and the three names.
     */
    void onSelectedFull(String type, String provinceName, String cityName, String districtName);

    /**
     * A two-value pick, such as a date and a time.
     */
    void onChanged(String value1, String value2);
}

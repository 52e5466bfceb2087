/*
 * Callback with a chip group's title, chip text, chip id and checked state.
 */
package com.solbedor.yunzhuang.widgets.gpodsview;

public interface OnSelectedListener {

    void onSelected(String name, String tag, int id, boolean isSelected);

}

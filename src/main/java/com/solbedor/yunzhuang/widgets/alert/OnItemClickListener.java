package com.solbedor.yunzhuang.widgets.alert;

/**
 * Button taps of an AlertView: o is the AlertView, position the button (see AlertView).
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}

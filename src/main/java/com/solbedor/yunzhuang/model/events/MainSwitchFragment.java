/*
 * Holds a single serializable fragment position, starting at 0 until the setter replaces it.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class MainSwitchFragment implements Serializable {
    private int fragmentPosition = 0;

    public int getFragmentPosition() {
        return fragmentPosition;
    }

    public void setFragmentPosition(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }
}

/*
 * Carries one int fragment position, which starts at 0 and changes through setFragmentPosition.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class CircleSwitchFragment implements Serializable {
    // 圈子 显示的 fragment 位置
    private int fragmentPosition = 0;

    public int getFragmentPosition() {
        return fragmentPosition;
    }

    public void setFragmentPosition(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }
}

/*
 * Carries a dotIsShow flag and a count, starting at false and 0. They are set independently, so
 * nothing keeps the flag consistent with the count.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class HandleMessageRefresh implements Serializable {

    public boolean dotIsShow = false;

    public int getCount() {
        return count;
    }

    public boolean isDotIsShow() {
        return dotIsShow;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDotIsShow(boolean dotIsShow) {
        this.dotIsShow = dotIsShow;
    }

    public int count = 0;
}

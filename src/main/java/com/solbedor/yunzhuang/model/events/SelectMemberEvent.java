/*
 * Wraps one open flag, false by default, whose setter returns this so calls can be chained.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class SelectMemberEvent implements Serializable {

    private boolean open;//true打开，false关闭

    public boolean isOpen() {
        return open;
    }

    public SelectMemberEvent setOpen(boolean open) {
        this.open = open;
        return this;
    }
}

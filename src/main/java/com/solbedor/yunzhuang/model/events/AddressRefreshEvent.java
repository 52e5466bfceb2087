/*
 * Carries a refreshEvent flag and an int type. The only constructor requires both, and toString
 * prints type before refreshEvent.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class AddressRefreshEvent implements Serializable {

    public boolean refreshEvent;
    public int type;
    public AddressRefreshEvent(boolean refreshEvent ,int type) {
        this.refreshEvent = refreshEvent;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AddressRefreshEvent{" +
                "type=" + type +
                ", refreshEvent=" + refreshEvent +
                '}';
    }
}

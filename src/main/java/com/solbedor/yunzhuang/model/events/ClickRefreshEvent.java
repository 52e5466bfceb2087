/*
 * Carries a refreshEvent flag and an int type. The no-arg constructor leaves them false and 0,
 * while the two-arg constructor sets both.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class ClickRefreshEvent implements Serializable {

    public boolean refreshEvent;
    public int type;

    public ClickRefreshEvent() {
    }

    public ClickRefreshEvent(boolean refreshEvent , int type) {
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

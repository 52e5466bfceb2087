/*
 * Carries one int position; the only constructor takes it, so every instance starts with a
 * supplied value.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class AddressDeleteRefreshEvent implements Serializable {
    public AddressDeleteRefreshEvent(int position) {
        this.position = position;
    }
    public int position;

    @Override
    public String toString() {
        return "AddressDeleteRefreshEvent{" +
                "position=" + position +
                '}';
    }
}

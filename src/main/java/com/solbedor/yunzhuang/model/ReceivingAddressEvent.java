/*
 * Has no fields, so instances differ only by identity and carry meaning through their type alone.
 */
package com.solbedor.yunzhuang.model;

public class ReceivingAddressEvent {

    public ReceivingAddressEvent() {
    }
}

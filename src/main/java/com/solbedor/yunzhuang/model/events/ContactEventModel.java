/*
 * Groups four public String fields for a contact: name, phone, city and location. All start null,
 * and toString wraps each in single quotes, printing 'null' for any unset one.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class ContactEventModel implements Serializable {
    public String contactName;
    public String contactPhone;
    public String contactCity;
    public String contactLocation;

    @Override
    public String toString() {
        return "ContactEventModel{" +
                "contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", contactCity='" + contactCity + '\'' +
                ", contactLocation='" + contactLocation + '\'' +
                '}';
    }
}

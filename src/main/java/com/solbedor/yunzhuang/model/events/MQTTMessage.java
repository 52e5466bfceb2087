/*
 * Wraps one message payload as text, null until set; parsing it is left to the receiver.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * MQTT 收到的消息。
 */
public class MQTTMessage implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.solbedor.yunzhuang.im.event;

/**
 * 事件监听接口, registered with CEventCenter for one or more topics.
 */
public interface I_CEventListener {

    /**
     * @param aEventName topic
     * @param aEventId   event id
     * @param aCode      result code
     * @param aMessage   payload (for "chat_single_message" a SingleMessage)
     */
    void onEvent(String aEventName, int aEventId, int aCode, Object aMessage);
}

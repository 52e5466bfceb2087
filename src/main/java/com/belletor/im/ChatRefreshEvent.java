package com.belletor.im;

/**
 * Posted on EventBus when the IM channel becomes active (after the login request is written): open
 * chat screens reload their history.
 */
public class ChatRefreshEvent {

    @Override
    public String toString() {
        return "ChatRefreshEvent{}";
    }
}

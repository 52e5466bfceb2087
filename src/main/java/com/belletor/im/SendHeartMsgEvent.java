package com.belletor.im;

/**
 * Posted on EventBus when the IM channel has sent its first heartbeat; MainActivity then schedules
 * its own delayed heartbeat.
 */
public class SendHeartMsgEvent {

    @Override
    public String toString() {
        return "SendHeartMsgEvent{}";
    }
}

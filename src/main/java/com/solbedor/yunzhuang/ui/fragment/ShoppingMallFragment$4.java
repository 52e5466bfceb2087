package com.solbedor.yunzhuang.ui.fragment;

import com.solbedor.im.common.protobuf.MessageProto;

/**
 * Sends one heartbeat per run. Any exception, including one from an unset field, is caught, so run
 * never throws.
 */
class ShoppingMallFragment$4 implements Runnable {
    MessageProto.HeartbeatMsgRequest heartbeatRequest;
    ShoppingMallFragment fragment;

    @Override
    public void run() {
        try {
            fragment.chatClient.sendHeartbeat(heartbeatRequest);
        }
        catch (Exception ex) {
            // a failed heartbeat is ignored
        }
    }
}

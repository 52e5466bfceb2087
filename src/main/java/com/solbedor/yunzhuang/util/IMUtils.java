/*
 * Singleton that starts the IM client with login details and listens for single chat messages,
 * logging each message's content on a worker thread. registerChatListener must run first: it
 * initialises IMSClientBootstrap and subscribes this instance to chat_single_message events, after
 * which CEventCenter delivers them to onEvent.
 */
package com.solbedor.yunzhuang.util;

import android.util.Log;

import com.solbedor.yunzhuang.im.IMSClientBootstrap;
import com.solbedor.yunzhuang.im.bean.SingleMessage;
import com.solbedor.yunzhuang.im.event.CEventCenter;
import com.solbedor.yunzhuang.im.event.I_CEventListener;
import com.solbedor.yunzhuang.im.utils.CThreadPoolExecutor;

public class IMUtils implements I_CEventListener {

    private static final String[] eventNames = {"chat_single_message"};

    public static IMUtils getInstance(){

        return  IMUtils.InnerClass.instance;
    }

    /**
     * Holder class: the instance is built on the first getInstance call, and class loading makes
     * that creation thread-safe.
     */
    private static class InnerClass{
        private static IMUtils instance = new IMUtils();
    }

    public void registerChatListener(String name,String pwd,String token,String clientType) {
        // The credentials and client type pass straight to IMSClientBootstrap, together with a
        // fixed 1.
        IMSClientBootstrap.getInstance().init(name,pwd,token,clientType,1);
        CEventCenter.registerEventListener(this, eventNames);
    }

    @Override
    public void onEvent(String aEventName, int aEventId, int aCode, Object aMessage) {
        Log.e("cje>>>","success");
        switch (aEventName) {
            case "chat_single_message":
                // Only chat_single_message is registered, and its payload is cast to
                // SingleMessage; other event names hit default and are ignored.
                final SingleMessage message = (SingleMessage) aMessage;
                CThreadPoolExecutor.runTask(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("cje>>>",message.getContent());
                    }
                });
                break;
            default:
                break;
        }
    }
}

/*
 * Keeps one static map from topic to listener list for the whole process. Registration and
 * dispatch both lock that map, and dispatch calls listeners outside the lock.
 */
package com.solbedor.yunzhuang.im.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件中心: listeners per topic; dispatchEvent calls each listener of the topic on the caller's
 * thread. A listener registered twice for a topic is kept once.
 */
public class CEventCenter {

    private static final Map<String, List<I_CEventListener>> LISTENERS = new HashMap<>();

    public static void registerEventListener(I_CEventListener listener, String[] topics) {
        // A null listener or topic array is ignored without error; a null topic inside the array
        // becomes an ordinary HashMap key.
        if (listener == null || topics == null) {
            return;
        }
        synchronized (LISTENERS) {
            for (String topic : topics) {
                List<I_CEventListener> list = LISTENERS.get(topic);
                if (list == null) {
                    list = new ArrayList<>();
                    LISTENERS.put(topic, list);
                }
                // contains compares with equals, so the same listener registered for "a" and "b",
                // then again for "a", sits once under each topic.
                if (!list.contains(listener)) {
                    list.add(listener);
                }
            }
        }
    }

    public static void dispatchEvent(String topic, int eventId, int code, Object message) {
        List<I_CEventListener> copy;
        synchronized (LISTENERS) {
            List<I_CEventListener> list = LISTENERS.get(topic);
            if (list == null) {
                return;
            }
            // Listeners run on a copy taken under the lock, so a listener can register others
            // without a ConcurrentModificationException, and ones added now miss this event; an
            // exception from a listener skips the rest.
            copy = new ArrayList<>(list);
        }
        for (I_CEventListener listener : copy) {
            listener.onEvent(topic, eventId, code, message);
        }
    }
}

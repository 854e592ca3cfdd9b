/*
 * Lazily creates one shared holder of a concurrent queue and a listener slot whose interface
 * receives that queue.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventQueueSingleton {
    public static volatile EventQueueSingleton instance;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue<>();
    public QueueListener listener;

    public interface QueueListener {
        void onQueueChanged(ConcurrentLinkedQueue queue);
    }

    @NonNull
    public static EventQueueSingleton getInstance() {
        // volatile lets this double-checked lock publish a fully built instance; the second null
        // check inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (EventQueueSingleton.class) {
                if (instance == null) {
                    instance = new EventQueueSingleton();
                }
            }
        }
        return instance;
    }

    @VisibleForTesting
    public EventQueueSingleton() {
    }
}

/*
 * Ties a listener to its observable so that close() removes it at most once, even when calls race.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A listener added to an observable; close() removes it, once.
 */
public final class Subscription {
    @NonNull public final AtomicBoolean closed;
    @NonNull public final Observable<?> observable;
    @NonNull public final Disposable listener;

    public Subscription(@NonNull AtomicBoolean closed, @NonNull Observable<?> observable, @NonNull Disposable listener) {
        this.closed = closed;
        this.observable = observable;
        this.listener = listener;
    }

    public void close() {
        // Only the call that flips the flag from false to true removes the listener; a flag passed
        // in already true means close() never removes it.
        if (closed.compareAndSet(false, true)) {
            observable.removeListener(listener);
        }
    }
}

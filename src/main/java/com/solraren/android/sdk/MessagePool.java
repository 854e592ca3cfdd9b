/*
 * Hands out a GraphBuilder, taking the one held in GraphBuilder.CURRENT when present or creating a
 * new one. The builder must pass checkState(0); it is then moved to state 1 and given the start
 * value. Also nests ObservableValue, a synchronized holder that notifies observers only when a new
 * value differs by equals.
 */
package com.solraren.android.sdk;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;

// Reuses the builder cached for the current thread, or creates a new one.
public final class MessagePool {

@NonNull public static GraphBuilder obtain(@NonNull Object draw) {

    // requires a Looper on the calling thread
    Objects.requireNonNull(Looper.myLooper());
    GraphBuilder resource = GraphBuilder.CURRENT.get();
    GraphBuilder builder;

    if (resource == null) {

        builder = new GraphBuilder();

    } else {

        // Clearing the slot means a second obtain, made before the slot is filled again, creates a
        // new builder instead of sharing this one.
        GraphBuilder.CURRENT.set(null);
        builder = resource;
    }

    builder.checkState(0);

    builder.state = 1;
    builder.startValue = draw;

    return builder;
}

public static final class ObservableValue<T> extends ObservableBase implements Observable<T> {

@NonNull public T value;

public ObservableValue() {
    throw null;
}

public ObservableValue(int marker) {}

@Override public final void accept(@NonNull T value) {
    synchronized (this) {
        // An equal value returns early without notifying. notifyObservers is called only after the
        // lock is released, so observers never run while it is held.
        if (value.equals(this.value)) {
            return;
        }
        this.value = value;
    }

    notifyObservers();
}

@Override @NonNull public final synchronized T get() {
    return value;
}
}

}

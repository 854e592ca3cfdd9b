package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.NoSuchElementException;

/**
 * A value that may be absent, passed through the SDK's observables. The second constructor
 * argument is the value's fallback, used when the first is null.
 */
public final class Optional<T> {

    @NonNull public static final Optional EMPTY = new Optional<>(null, null);

    @Nullable public final T value;

    public Optional(@Nullable T value, @Nullable T fallback) {
        this.value = value != null ? value : fallback;
    }

    public final boolean isPresent() {
        return value != null;
    }

    @NonNull
    public final T getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    @NonNull
    public final T get() {
        return getValue();
    }
}

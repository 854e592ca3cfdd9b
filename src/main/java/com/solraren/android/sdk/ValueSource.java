package com.solraren.android.sdk;

import androidx.annotation.Nullable;

/**
 * Something values are read from.
 */
public interface ValueSource<T> {
    @Nullable
    T get();
}

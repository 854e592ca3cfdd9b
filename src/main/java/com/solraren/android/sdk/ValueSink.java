package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Something values are written to.
 */
public interface ValueSink<T> {
    void accept(@NonNull T value);
}

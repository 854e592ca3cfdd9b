/*
 * Declares a callback that receives one non-null value of type T.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public interface ValueConsumer<T> {
    void accept(@NonNull T t);
}

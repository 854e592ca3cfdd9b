/*
 * Single-method test on a non-null value, returning true or false.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public interface ValuePredicate<T> {
    boolean apply(@NonNull T t);
}

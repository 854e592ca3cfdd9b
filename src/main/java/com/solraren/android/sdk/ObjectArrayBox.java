/*
 * Holds a replaceable object array, starting as the shared empty array.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class ObjectArrayBox<K, V> {
    @NonNull
    public static final Object[] EMPTY = new Object[0];

    @NonNull
    public Object[] array = EMPTY;
}

/*
 * Pairs a non-null string key with an optional entry holding an int type tag and a value.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyedValue<T> {

    @NonNull
    public final String key;

    @Nullable
    public final TypedValue2<T> entry;

    public static final class TypedValue2<T> {

        public final int type;

        @NonNull
        public final T value;

        @SuppressWarnings("unchecked")
        public TypedValue2(int type, @NonNull Object value) {
            // Unchecked cast: a value of the wrong class is only detected when a caller uses it as
            // T.
            this.value = (T) value;
            this.type = type;
        }

        public TypedValue2() {
            // Always throws NullPointerException, so entries come only from the two-argument
            // constructor.
            throw null;
        }
    }

    public KeyedValue(@NonNull String key, @Nullable TypedValue2<T> entry) {
        this.key = key;
        this.entry = entry;
    }
}

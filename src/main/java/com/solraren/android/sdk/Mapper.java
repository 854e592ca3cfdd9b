package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Maps one value to another.
 */
public interface Mapper {
    @NonNull
    Object apply(@NonNull Object obj);
}

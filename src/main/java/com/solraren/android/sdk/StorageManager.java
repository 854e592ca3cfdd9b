/*
 * Holds one FileStore, fixed at construction and never reassigned since the field is final.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Owns the SDK's file store.
 */
public final class StorageManager {
    @NonNull public final FileStore fileStore;

    public StorageManager(@NonNull FileStore fileStore) {
        this.fileStore = fileStore;
    }
}

package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.utils.FileStorageUtil;

/**
 * A folder of the SDK's storage: its path and the file utility that works on it.
 */
public final class FileStore {
    @NonNull public final String path;
    @NonNull public final FileStorageUtil fileStorageUtil;

    public FileStore(@NonNull String path, @NonNull FileStorageUtil fileStorageUtil) {
        this.path = path;
        this.fileStorageUtil = fileStorageUtil;
    }
}

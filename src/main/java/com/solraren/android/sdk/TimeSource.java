package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The SDK's clock, with the executor and the cache folder of the work it schedules. A cleanup
 * that is still pending stays in pendingCleanup until it is run or dropped.
 */
public final class TimeSource {
    @NonNull public final ExecutorService executor;
    @NonNull public final FileStore cacheDirectory;
    @Nullable public Future<?> pendingCleanup;

    public TimeSource(@NonNull ExecutorService executor, @NonNull FileStore cacheDirectory) {
        this.executor = executor;
        this.cacheDirectory = cacheDirectory;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}

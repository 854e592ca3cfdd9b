/*
 * Holds process-wide static singletons: a WorkerPool constructed with 1 and a Logger tagged
 * "CPUThreadPool".
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class ThreadPools {

    @NotNull
    public static final WorkerPool cpuExecutor = new WorkerPool(1);

    @NotNull public static final Logger logger = new Logger("CPUThreadPool");
}

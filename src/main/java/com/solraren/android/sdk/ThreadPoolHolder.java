/*
 * Holds one shared ExecutorProvider and one logger, each created once when the class loads, so
 * every user gets the same instances.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class ThreadPoolHolder {
    @NotNull
    public static final ExecutorProvider ioExecutor;
    @NotNull
    public static final Logger logger =  new Logger("IOThreadPool");

    static {
        ioExecutor = new ExecutorProvider(0x0);
    }
}

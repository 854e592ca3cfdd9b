package com.solraren.android.sdk;

/**
 * The setting of the SDK's I/O work: its number of core threads.
 */
public final class ExecutorProvider {
    public final int coreThreads;

    public ExecutorProvider(int coreThreads) {
        this.coreThreads = coreThreads;
    }
}

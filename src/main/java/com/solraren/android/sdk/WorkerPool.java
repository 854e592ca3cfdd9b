package com.solraren.android.sdk;

/**
 * The setting of the SDK's CPU work: its number of workers.
 */
public final class WorkerPool {
    public final int workers;

    public WorkerPool(int workers) {
        this.workers = workers;
    }
}

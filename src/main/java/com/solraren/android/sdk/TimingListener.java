package com.solraren.android.sdk;

/**
 * Told of the timings a {@link TimingState} records.
 */
public interface TimingListener {
}

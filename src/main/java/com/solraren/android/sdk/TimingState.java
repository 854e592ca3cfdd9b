/*
 * Mutable timing record for a listener, stamped at creation with elapsedRealtime, which counts
 * from boot and ignores wall-clock changes; the other timing fields start at zero.
 */
package com.solraren.android.sdk;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class TimingState {
    @NotNull public final TimingListener listener;
    public final long createdAt;

    public TimingState(@NotNull TimingListener listener) {
        this.listener = listener;
        this.createdAt = SystemClock.elapsedRealtime();
    }
    public long pauseTime;
    public long resumeTime;
    public long startTime;
    public long stopTime;
    public long totalTime;
}

/*
 * Acts as a view snapshotter that ignores the view tree and hands back whatever items were queued
 * in pendingEvents since the previous capture. Stop and flush do nothing.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.sessionreplay.ViewLight;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Buffers pending events and drains them on each capture.
 */
public final class PendingViewBuffer implements ViewSnapshotter {

    @NotNull
    public final ArrayList<TimedItem> pendingEvents;

    public PendingViewBuffer() {
        this.pendingEvents = new ArrayList<>();
    }

    @Override
    public final void stop() {
        // Nothing
    }

    @NotNull
    @Override
    public final synchronized List<TimedItem> captureFrames(@NotNull ViewLight root, long secondsSinceEpoch) {
        // Copying before clearing lets the returned list survive the clear; with nothing queued
        // the result is an empty list, and neither root nor the timestamp is used.
        List pendingViews = CollectionsKt.toList(this.pendingEvents);
        this.pendingEvents.clear();
        return pendingViews;
    }

    @Override
    public final void flush() {
        // Nothing
    }
}

/*
 * Snapshotter that ignores the view and time it is given and instead drains a buffer that other
 * code fills through the public events list; flush and stop do nothing.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.sessionreplay.ViewLight;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AppStateEventProvider implements ViewSnapshotter {

    @NotNull
    public final Logger logger = new Logger("AppStateEventProvider");
    @NotNull
    public final ArrayList events = new ArrayList<>();

    // Hands out the collected events and empties the buffer.
    @Override
    @NotNull
    public final synchronized List<TimedItem> captureFrames(@NotNull ViewLight lightView, long time) {
        ArrayList list;
        // Copying before clearing means the caller's list keeps the drained events while the
        // buffer starts empty for the next capture.
        list = new ArrayList<>(this.events);
        this.events.clear();
        return list;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void stop() {
    }
}

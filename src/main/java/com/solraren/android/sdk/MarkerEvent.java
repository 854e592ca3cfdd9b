package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class MarkerEvent extends Event {
    public MarkerEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Marker - type %d", type);
    }
}

package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class GenericEvent extends Event {
    public GenericEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Generic - type %d", type);
    }
}

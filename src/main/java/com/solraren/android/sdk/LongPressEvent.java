package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class LongPressEvent extends Event {
    public String targetViewPath;

    public LongPressEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("LongPress - type %d", type);
    }
}

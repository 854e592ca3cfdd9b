package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class DragEvent extends Event {
    public int fingerDirection;
    public float targetViewDistance;
    public float targetViewVelocity;
    public String targetViewPath;

    public DragEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Drag - type %d", type);
    }
}

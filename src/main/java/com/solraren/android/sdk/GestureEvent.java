package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class GestureEvent extends Event {
    public GestureEvent(@NonNull GestureEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Gesture - type %d", type);
    }

    public static final class GestureEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new GestureEvent(this);
        }
    }
}

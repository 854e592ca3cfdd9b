package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class TouchEvent extends Event {
    public TouchEvent(@NonNull TouchEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Touch - type %d", type);
    }

    public static final class TouchEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new TouchEvent(this);
        }
    }
}

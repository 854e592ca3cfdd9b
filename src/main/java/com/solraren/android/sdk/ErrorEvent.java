package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class ErrorEvent extends Event {
    public ErrorEvent(@NonNull ErrorEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Error - type %d", type);
    }

    public static final class ErrorEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new ErrorEvent(this);
        }
    }
}

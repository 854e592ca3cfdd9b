package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class LogEvent extends Event {
    public LogEvent(@NonNull LogEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Log - type %d", type);
    }

    public static final class LogEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new LogEvent(this);
        }
    }
}

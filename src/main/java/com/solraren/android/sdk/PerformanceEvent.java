package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class PerformanceEvent extends Event {
    public PerformanceEvent(@NonNull PerformanceEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Performance - type %d", type);
    }

    public static final class PerformanceEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new PerformanceEvent(this);
        }
    }
}

package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class ContextEvent extends Event {
    public ContextEvent(@NonNull ContextEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Context - type %d", type);
    }

    public static final class ContextEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new ContextEvent(this);
        }
    }
}

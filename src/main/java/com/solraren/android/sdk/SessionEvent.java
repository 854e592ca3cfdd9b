package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class SessionEvent extends Event {
    public SessionEvent(@NonNull SessionEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Session - type %d", type);
    }

    public static final class SessionEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new SessionEvent(this);
        }
    }
}

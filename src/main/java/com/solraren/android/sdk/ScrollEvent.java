package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream made by its builder from {@link EventsBuildersFactory}.
 */
public final class ScrollEvent extends Event {
    public ScrollEvent(@NonNull ScrollEventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Scroll - type %d", type);
    }

    public static final class ScrollEventBuilder extends EventBuilder {
        @Override
        @NonNull
        public final Event build() {
            return new ScrollEvent(this);
        }
    }
}

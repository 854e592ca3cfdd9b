package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event on a screen's views (screen view, tap), built by a {@link VEventBuilder}; logging it
 * prints its public log line.
 */
public abstract class AnalyticsEvent extends Event {

    public AnalyticsEvent(@NonNull VEventBuilder builder) {
        super(builder);
    }

    public abstract void log();

    @Override
    public final void logEvent() {
        log();
    }
}

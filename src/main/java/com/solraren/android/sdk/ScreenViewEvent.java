/*
 * Analytics event for a screen view, carrying an optional screen name and a screen number, both
 * copied from its builder. The builder sets event type 4, and its build method creates the event.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.features.logging.Logger;

public final class ScreenViewEvent extends AnalyticsEvent {
    @Nullable
    public final String screenName;
    public final int screenNumber;

    public ScreenViewEvent(final ScreenViewEventBuilder builder) {
        super(builder);
        screenNumber = builder.screenNumber;
        screenName = builder.screenName;
    }

    @Override
    public final void log() {
        // Logs through the public logger with a format that takes one string and one integer.
        Logger.logPublic("ScreenView - Screen name: %s - Screen number: %d", screenName, currentScreenNumber);
    }

    public static final class ScreenViewEventBuilder extends VEventBuilder {
        public ScreenViewEventBuilder() {
            type = 4;
        }

        @Override
        @NonNull
        public final AnalyticsEvent build() {
            return new ScreenViewEvent(this);
        }
    }

}

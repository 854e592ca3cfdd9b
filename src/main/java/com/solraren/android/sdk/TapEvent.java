/*
 * Analytics tap event carrying a last-view info string and an unresponsive flag, both copied from
 * a TapEventBuilder whose constructor sets event type 6.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.features.logging.Logger;

public final class TapEvent extends AnalyticsEvent {
    @NonNull
    public final String lastViewInfo;
    @Nullable
    public final boolean unresponsive;

    public TapEvent(TapEventBuilder builder) {
        super(builder);
        lastViewInfo = builder.lastViewInfo;
        unresponsive = builder.unresponsive;
    }

    @Override
    public final void log() {
        // The view info string is passed through ViewInfoFormatter before it is logged; the flag
        // prints as true or false.
        Logger.logPublic("Tap - Target: {Last view info: %s} - Unresponsive: %s",
                ViewInfoFormatter.format(lastViewInfo), unresponsive);
    }


    public static final class TapEventBuilder extends VEventBuilder {
        /**
         * build reads this as it stands, so it should be set before build is called.
         */
        @NonNull
        public String lastViewInfo;
        public boolean unresponsive;

        public TapEventBuilder() {
            type = 6;
        }

        @Override
        @NonNull
        public final AnalyticsEvent build() {
            return new TapEvent(this);
        }
    }
}

/*
 * Defines a crash event that carries a message, a numeric code and a flag. The nested builder
 * stamps type 17, and build() copies its fields into an event whose fields cannot be reassigned.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

public final class CrashEvent extends Event {

    public final String crashMessage;
    public final int crashCode;
    public final boolean crashFlag;

    public static final class Builder extends Event.EventBuilder {

        public String crashMessage;
        public int crashCode;
        public boolean crashFlag;

        public Builder() {
            // Set in the constructor, so every crash builder carries type 17 before any of its
            // fields are filled.
            type = 17;
        }

        @Override
        @NonNull
        public final Event build() {
            return new CrashEvent(this);
        }
    }

    public CrashEvent(Builder builder) {
        super(builder);
        this.crashMessage = builder.crashMessage;
        this.crashCode = builder.crashCode;
        this.crashFlag = builder.crashFlag;
    }

    @Override
    public final void logEvent() {
        Event.logger.getClass();
        // Only the message is printed. The code and flag stay on the event but do not appear in
        // the log line.
        Logger.logPublic("Crash - %s", this.crashMessage);
    }
}

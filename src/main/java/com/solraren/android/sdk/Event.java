package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.features.logging.Logger;

import org.json.JSONObject;

/**
 * Base of the SDK's analytics events. A builder carries the event type and the session and screen
 * numbers stamped on it before build; the event keeps them and logs itself.
 */
public abstract class Event {

    @NonNull public static final Logger logger = new Logger("Event");

    public final int type;
    public final int sessionNumber;
    public final int currentScreenNumber;

    public Event(@NonNull EventBuilder builder) {
        type = builder.type;
        sessionNumber = builder.sessionNumber;
        currentScreenNumber = builder.screenNumber;
    }

    public abstract void logEvent();

    public abstract static class EventBuilder {
        public int type;
        public int sessionNumber;
        public int screenNumber;
        @Nullable public String sessionId;
        public long timestamp;
        public int orientation;
        @Nullable public JSONObject origin;
        @Nullable public String screenName;

        @NonNull
        public abstract Event build();
    }
}

/*
 * A mapper that returns every event builder unchanged. For type 4 builders it first raises the
 * session stream's screen counter, stores the new value as screen_count in the session properties,
 * and refreshes user identifiers from those properties.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class ScreenCountIncrementer implements Mapper {

    public final SessionEventStream sessionEventStream;

    public ScreenCountIncrementer(SessionEventStream sessionEventStream) {
        this.sessionEventStream = sessionEventStream;
    }

    @Override
    @NonNull
    public final Object apply(@NonNull Object obj) {
        Event.EventBuilder eventBuilder = (Event.EventBuilder) obj;
        if (eventBuilder.type == 4) {
            sessionEventStream.logger.debug("incrementScreenNumber");
            // For example, a counter at 2 becomes 3 and is stored as screen_count 3.
            // SessionStartTracker puts it back to 0 when a session starts.
            int screenNumber = sessionEventStream.screenNumber + 1;
            sessionEventStream.screenNumber = screenNumber;
            SessionProperties properties = sessionEventStream.sessionExecutor;
            properties.values.setInt(screenNumber, "screen_count");
            sessionEventStream.userIdentifierProvider.refresh(properties, sessionEventStream.eventSender);
        }
        return eventBuilder;
    }
}

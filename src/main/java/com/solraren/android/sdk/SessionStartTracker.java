/*
 * A mapper that decides, for each event builder, whether a new session begins. Every counted event
 * stores its timestamp as last_event_timestamp in the event mapper's preferences. A type 0 or 1
 * event whose gap from the previously stored timestamp reaches the configured session timeout
 * bumps the session number, resets the screen counter and refreshes user identifiers. Builders are
 * returned unchanged, and state is kept across calls, so results depend on the order of calls.
 */
package com.solraren.android.sdk;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.common.utils.string.Strings;
import com.solraren.android.internal.features.config.models.JsonConfig;

public final class SessionStartTracker implements Mapper {

    public final SessionEventStream sessionEventStream;
    /**
     * Set after the first apply call of any type, so only a type 2 builder that arrives first is
     * left uncounted.
     */
    public boolean seenFirstEvent;

    public SessionStartTracker(SessionEventStream sessionEventStream) {
        this.sessionEventStream = sessionEventStream;
    }

    @Override
    @NonNull
    public final Object apply(@NonNull Object obj) {
        Event.EventBuilder eventBuilder = (Event.EventBuilder) obj;
        // The very first event of type 2 is skipped
        boolean counted = this.seenFirstEvent || eventBuilder.type != 2;
        this.seenFirstEvent = true;
        if (counted) {
            PreferencesWrapper storage = sessionEventStream.eventMapper.preferences;
            long lastEventTimestamp;
            if (Strings.isNullOrEmpty("last_event_timestamp")) {
                lastEventTimestamp = 0L;
            } else {
                // Read before the write below, so the gap is measured against the previous counted
                // event rather than this one.
                lastEventTimestamp = storage.sharedPreferences.getLong(PreferencesWrapper.buildKey("last_event_timestamp"), 0L);
            }
            long timestamp = eventBuilder.timestamp;
            PreferencesWrapper updatedStorage = sessionEventStream.eventMapper.preferences;
            if (!Strings.isNullOrEmpty("last_event_timestamp")) {
                SharedPreferences.Editor editor = updatedStorage.sharedPreferences.edit();
                editor.putLong(PreferencesWrapper.buildKey("last_event_timestamp"), timestamp);
                editor.apply();
            }
            Optional optional = (Optional) sessionEventStream.eventFilter.value;
            PreferencesStore preferencesStore = sessionEventStream.preferencesStore;
            boolean startsSession;
            // A stored timestamp of 0, an empty project configuration, or a type other than 0 or 1
            // never starts a session.
            if (lastEventTimestamp != 0L && optional != Optional.EMPTY
                    && (eventBuilder.type == 1 || eventBuilder.type == 0)) {
                // For example, a previous timestamp of 1000, a current one of 5000 and a timeout
                // of 3000 give a gap of 4000, so a session starts. The developer flag drops the
                // timeout to 0, so any non-negative gap starts one.
                startsSession = eventBuilder.timestamp - lastEventTimestamp >= (preferencesStore.getBoolean(PreferencesKey.DEVELOPER_SESSION_TIMEOUT_TO_0, false)
                        ? 0L : ((JsonConfig.ProjectConfiguration) optional.get()).getSessionTimeout());
            } else {
                startsSession = false;
            }
            if (startsSession) {
                int sessionNumber = ++sessionEventStream.sessionNumber;
                SessionProperties properties = sessionEventStream.sessionExecutor;
                properties.values.setInt(sessionNumber, "sid");
                // Screen counting restarts with each session, and FORGET_ME is written false on
                // every session start.
                sessionEventStream.screenNumber = 0;
                properties.values.setInt(0, "screen_count");
                sessionEventStream.userIdentifierProvider.refresh(properties, sessionEventStream.eventSender);
                preferencesStore.putBoolean(PreferencesKey.FORGET_ME, false);
                sessionEventStream.logger.getClass();
                Logger.logPublic("Starting session number: %d", Integer.valueOf(sessionEventStream.sessionNumber));
            }
        }
        return eventBuilder;
    }
}

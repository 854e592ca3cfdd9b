/*
 * Caches a session id and screen number read from preferences and compares the cached screen
 * number against the stored one. Both methods synchronize on the instance, so a comparison never
 * interleaves with a refresh.
 */
package com.solraren.android.sdk;

import androidx.annotation.AnyThread;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;

import org.jetbrains.annotations.NotNull;

public final class SessionState2 {
    public long sessionId;
    public long screenNumber;
    @NotNull
    public final PreferencesStore preferencesStore;
    @NotNull
    public final Logger logger;

    @AnyThread
    public final synchronized boolean hasScreenNumberChanged() {
        long previousScreenNumber = this.screenNumber;
        // Example: cached 2 and stored 3 returns true; a missing key reads as 0, so a cached 0
        // then returns false.
        return previousScreenNumber != this.preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0);
    }

    @AnyThread
    public final synchronized void readState() {
        this.sessionId = this.preferencesStore.getInt(PreferencesKey.SESSION_ID, 1);
        this.screenNumber = this.preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0);
        logger.debug("Read sessionId = " + this.sessionId + " and screenNumber = " + this.screenNumber);
    }

    public SessionState2(@NotNull PreferencesStore preferencesStore) {
        this.preferencesStore = preferencesStore;
        this.logger = new Logger("SessionIdAndScreenNumberState");
        // These 1 values are replaced at once by readState, whose defaults are 1 for sessionId and
        // 0 for screenNumber.
        this.sessionId = 1L;
        this.screenNumber = 1L;
        this.readState();
    }
}

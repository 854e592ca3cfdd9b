package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * The session number ("sid") and the screen count of the session, kept in the SDK's preferences.
 */
public final class SessionProperties {
    @NonNull public final PreferencesWrapper values;

    public SessionProperties(@NonNull PreferencesWrapper values) {
        this.values = values;
    }

    public final int getSessionNumber() {
        return values.sharedPreferences.getInt(PreferencesWrapper.buildKey("sid"), 1);
    }

    public final int getScreenNumber() {
        return values.sharedPreferences.getInt(PreferencesWrapper.buildKey("screen_count"), 0);
    }
}

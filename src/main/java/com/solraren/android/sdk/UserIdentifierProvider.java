package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * The user id the SDK's sessions are counted under: made once and kept with the session
 * properties.
 */
public final class UserIdentifierProvider {
    @Nullable public String userId;

    public final void attach(@NonNull SessionProperties properties, @NonNull TimeSource clock) {
        refresh(properties, clock);
    }

    public final void refresh(@NonNull SessionProperties properties, @NonNull TimeSource clock) {
        String key = PreferencesWrapper.buildKey("uid");
        String id = properties.values.sharedPreferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            properties.values.sharedPreferences.edit().putString(key, id).apply();
        }
        userId = id;
    }
}

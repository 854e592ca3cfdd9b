package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesKey;

/**
 * Lets an event builder into the session stream only while tracking is on.
 */
public final class SessionStartHandler implements ValuePredicate<Object> {
    @NonNull public final SessionEventStream stream;

    public SessionStartHandler(@NonNull SessionEventStream stream) {
        this.stream = stream;
    }

    @Override
    public final boolean apply(@NonNull Object builder) {
        return stream.preferencesStore.getBoolean(PreferencesKey.TRACKING_ENABLE, false);
    }
}

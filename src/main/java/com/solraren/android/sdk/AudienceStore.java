package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

/**
 * Where the sampling draw (last segment, trackable) is kept, with the random source it draws from.
 */
public final class AudienceStore {
    @NonNull public final Logger logger = new Logger("AudienceStore");
    @NonNull public final PreferencesWrapper preferences;
    @NonNull public final RandomSampler random = new RandomSampler();

    public AudienceStore(@NonNull PreferencesWrapper preferences) {
        this.preferences = preferences;
    }
}

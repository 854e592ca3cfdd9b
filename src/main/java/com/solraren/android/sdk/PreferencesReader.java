package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesStore;

/**
 * Reads the SDK's settings from the store it wraps.
 */
public final class PreferencesReader {
    @NonNull public final PreferencesStore store;

    public PreferencesReader(@NonNull PreferencesStore store) {
        this.store = store;
    }
}

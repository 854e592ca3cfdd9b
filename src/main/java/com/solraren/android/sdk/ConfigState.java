package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesStore;

/**
 * The SDK's configuration state, kept beside its preferences.
 */
public final class ConfigState {
    @NonNull public final PreferencesStore preferences;

    public ConfigState(@NonNull PreferencesStore preferences) {
        this.preferences = preferences;
    }
}

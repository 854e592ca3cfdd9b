package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.internal.features.config.models.JsonConfig;

/**
 * The SDK's configuration state, kept beside its preferences.
 */
public final class ConfigState {
    @NonNull public final PreferencesStore preferences;
    /** The project configuration last received; null until one arrives. */
    @Nullable public JsonConfig.RootConfig rootConfig;

    public ConfigState(@NonNull PreferencesStore preferences) {
        this.preferences = preferences;
    }
}

package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesStore;

/**
 * What the SDK's parts are built from: the application, the preferences and the configuration.
 */
public final class SdkDependencies {
    @NonNull public final Application application;
    @NonNull public final PreferencesStore preferences;
    @NonNull public final ConfigState configState;

    public SdkDependencies(@NonNull Application application, @NonNull PreferencesStore preferences,
                           @NonNull ConfigState configState) {
        this.application = application;
        this.preferences = preferences;
        this.configState = configState;
    }
}

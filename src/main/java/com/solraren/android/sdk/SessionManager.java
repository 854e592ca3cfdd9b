/*
 * Holds the preferences store and the SDK dependencies it is built with, both fixed at
 * construction.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesStore;

/**
 * Owns the SDK's session, built from its preferences and dependencies.
 */
public final class SessionManager {
    @NonNull public final PreferencesStore preferences;
    /**
     * Nothing here requires preferences to be the same store as dependencies.preferences.
     */
    @NonNull public final SdkDependencies dependencies;

    public SessionManager(@NonNull PreferencesStore preferences, @NonNull SdkDependencies dependencies) {
        this.preferences = preferences;
        this.dependencies = dependencies;
    }
}

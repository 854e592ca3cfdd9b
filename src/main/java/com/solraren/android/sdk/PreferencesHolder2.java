/*
 * Gives access to the module-wide preferences store. The constructor initializes SolrarenModule
 * with the application before it reads SolrarenModule.preferences.
 */
package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesStore;

/**
 * Holds the Solraren preferences store.
 */
public final class PreferencesHolder2 {

    @NonNull
    public final PreferencesStore preferencesStore;

    public PreferencesHolder2(@NonNull Application application) {
        SolrarenModule.initialize(application);
        preferencesStore = SolrarenModule.preferences;
    }
}

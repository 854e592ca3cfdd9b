/*
 * Groups the preferences store and config state, and builds a PreferencesReader over that same
 * store, so the bundle and its reader share one store.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.preferences.PreferencesStore;

import org.jetbrains.annotations.NotNull;

public final class StoreBundle {

    @NotNull
    public final PreferencesStore preferencesStore;

    @NotNull
    public final ConfigState appConfig;

    @NotNull
    public final PreferencesReader reader;

    public StoreBundle(@NotNull PreferencesStore preferencesStore, @NotNull ConfigState appConfig) {
        this.preferencesStore = preferencesStore;
        this.appConfig = appConfig;
        this.reader = new PreferencesReader(preferencesStore);
    }
}

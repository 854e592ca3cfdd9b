/*
 * Exposes a PreferencesStore through the androidx PreferenceDataStore API. Each call turns the
 * string key into a PreferencesKey with valueOf, so the string must be a name valueOf accepts.
 * Booleans, ints and strings use the store's typed accessors, while string sets skip those
 * accessors and work directly on the store's SharedPreferences under the key's key field.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.preference.PreferenceDataStore;

import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;

import java.util.Set;

public final class PreferenceDataStoreAdapter extends PreferenceDataStore {

    @NonNull
    public final PreferencesStore store;

    @VisibleForTesting
    public PreferenceDataStoreAdapter(@NonNull PreferencesStore preferencesStore) {
        this.store = preferencesStore;
    }

    @Override
    public final boolean getBoolean(@NonNull String str, boolean z) {
        // The caller's default z is handed to the store as its default argument.
        return this.store.getBoolean(PreferencesKey.valueOf(str), z);
    }

    @Override
    public final int getInt(@NonNull String str, int i) {
        return this.store.getInt(PreferencesKey.valueOf(str), i);
    }

    @Override
    @Nullable
    public final String getString(@NonNull String str, @Nullable String str2) {
        return this.store.getString(PreferencesKey.valueOf(str), str2);
    }

    @Override
    @Nullable
    public final Set<String> getStringSet(@NonNull String str, @Nullable Set<String> set) {
        return this.store.getSharedPreferences().getStringSet(PreferencesKey.valueOf(str).key, set);
    }

    @Override
    public final void putBoolean(@NonNull String str, boolean z) {
        this.store.putBoolean(PreferencesKey.valueOf(str), z);
    }

    @Override
    public final void putInt(@NonNull String str, int i) {
        this.store.putInt(PreferencesKey.valueOf(str), i);
    }

    @Override
    public final void putString(@NonNull String str, @Nullable String str2) {
        this.store.putString(PreferencesKey.valueOf(str), str2);
    }

    @Override
    public final void putStringSet(@NonNull String str, @Nullable Set<String> set) {
        // apply() updates the in-memory SharedPreferences at once and writes to disk
        // asynchronously, returning no success result.
        this.store.getSharedPreferences().edit().putStringSet(PreferencesKey.valueOf(str).key, set).apply();
    }
}

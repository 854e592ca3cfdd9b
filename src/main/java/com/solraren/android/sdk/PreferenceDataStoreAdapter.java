/*
 * Adapts the SDK's preference store to androidx PreferenceDataStore, so preference screens read
 * and write through it. Every incoming string key is first turned into a PreferencesKey with
 * valueOf. Booleans, ints and strings go through the store's typed accessors. String sets skip
 * those accessors and use the store's underlying SharedPreferences under the key's raw key string.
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
    public final boolean getBoolean(@NonNull String key, boolean defValue) {
        return this.store.getBoolean(PreferencesKey.valueOf(key), defValue);
    }

    @Override
    public final int getInt(@NonNull String key, int defValue) {
        return this.store.getInt(PreferencesKey.valueOf(key), defValue);
    }

    @Override
    @Nullable
    public final String getString(@NonNull String key, @Nullable String defValue) {
        return this.store.getString(PreferencesKey.valueOf(key), defValue);
    }

    @Override
    @Nullable
    public final Set<String> getStringSet(@NonNull String key, @Nullable Set<String> defValues) {
        // With no typed accessor for sets, the read goes straight to SharedPreferences under the
        // PreferencesKey's key field. defValues comes back when nothing is stored there.
        return this.store.getSharedPreferences().getStringSet(PreferencesKey.valueOf(key).key, defValues);
    }

    @Override
    public final void putBoolean(@NonNull String key, boolean value) {
        this.store.putBoolean(PreferencesKey.valueOf(key), value);
    }

    @Override
    public final void putInt(@NonNull String key, int value) {
        this.store.putInt(PreferencesKey.valueOf(key), value);
    }

    @Override
    public final void putString(@NonNull String key, @Nullable String value) {
        this.store.putString(PreferencesKey.valueOf(key), value);
    }

    @Override
    public final void putStringSet(@NonNull String key, @Nullable Set<String> values) {
        // apply() updates the in-memory SharedPreferences at once and writes to disk in the
        // background, so an immediate getStringSet sees the new set.
        this.store.getSharedPreferences().edit().putStringSet(PreferencesKey.valueOf(key).key, values).apply();
    }
}

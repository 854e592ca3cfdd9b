/*
 * Makes integer holders backed by preferences. create registers each holder as a change listener,
 * and accept writes its key. The preferences' change callback then calls notifyObservers, but only
 * for that holder's key. A key that was never written reads as 0.
 */
package com.solraren.android.sdk;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Observable integer values kept in the SDK's preferences: each holder tells its listeners when
 * its key is written.
 */
public final class StateStore {
    @NonNull public final PreferencesWrapper preferences;
    /**
     * Keeps a strong reference to each holder. SharedPreferences holds its change listeners
     * weakly, so without this list a holder could be collected and stop hearing changes.
     */
    @NonNull public final ArrayList<Holder> holders = new ArrayList<>();

    public StateStore(@NonNull PreferencesWrapper preferences) {
        this.preferences = preferences;
    }

    @NonNull
    public final SessionStateHolder<Integer> create(@NonNull String key) {
        Holder holder = new Holder(PreferencesWrapper.buildKey(key));
        holders.add(holder);
        preferences.sharedPreferences.registerOnSharedPreferenceChangeListener(holder);
        return holder;
    }

    public final class Holder extends ObservableBase implements SessionStateHolder<Integer>, SharedPreferences.OnSharedPreferenceChangeListener {
        @NonNull public final String key;

        Holder(@NonNull String key) {
            this.key = key;
        }

        @Override
        public final void accept(@NonNull Integer data) {
            // apply() updates memory at once and saves to disk later. Observers hear of the write
            // through onSharedPreferenceChanged, not from this call.
            preferences.sharedPreferences.edit().putInt(key, data).apply();
        }

        @Override
        @NonNull
        public final Integer get() {
            return preferences.sharedPreferences.getInt(key, 0);
        }

        @Override
        public final void onSharedPreferenceChanged(@NonNull SharedPreferences sharedPreferences, String changedKey) {
            // changedKey may be null, for example when the preferences are cleared; equals then
            // returns false and nothing is notified.
            if (key.equals(changedKey)) {
                notifyObservers();
            }
        }
    }
}

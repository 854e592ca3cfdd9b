/*
 * Wraps the one PreferencesStore passed to its constructor and exposes it as a final field; the
 * holder adds no logic.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.features.preferences.PreferencesStore;

public final class PreferencesHolder
{
    @NonNull public final PreferencesStore preferences;

    @VisibleForTesting
    public PreferencesHolder(@NonNull PreferencesStore preferences)
    {
        this.preferences = preferences;
    }
}

package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * The SDK parts' shared preferences (pending hide event, last event time).
 */
public final class ComponentFactory {
    @NonNull public final PreferencesWrapper preferences;

    public ComponentFactory(@NonNull PreferencesWrapper preferences) {
        this.preferences = preferences;
    }
}

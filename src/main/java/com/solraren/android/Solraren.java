/*
 * Sets the user's consent for the SDK. optIn and optOut each initialize SolrarenModule with the
 * application first, then store the tracking flag and log the choice publicly. Whichever is called
 * last decides the stored value.
 */
package com.solraren.android;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.sdk.SolrarenModule;

/**
 * The SDK's public entry: the user's consent starts it and turns tracking on, a refusal turns
 * tracking off.
 */
public final class Solraren {
    @NonNull public static final Logger logger = new Logger("Solraren");

    /**
     * Only static members, so no instances.
     */
    private Solraren() {
    }

    public static void optIn(@NonNull Context context) {
        // Initialization comes before the write, so the module's preferences are used only after
        // initialize has run.
        SolrarenModule.initialize((Application) context.getApplicationContext());
        SolrarenModule.preferences.putBoolean(PreferencesKey.TRACKING_ENABLE, true);
        Logger.logPublic("User consent status: Opted-in");
    }

    public static void optOut(@NonNull Context context) {
        SolrarenModule.initialize((Application) context.getApplicationContext());
        SolrarenModule.preferences.putBoolean(PreferencesKey.TRACKING_ENABLE, false);
        Logger.logPublic("User consent status: Opted-out");
    }
}

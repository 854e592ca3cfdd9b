/*
 * Registered as component callbacks, it switches tracking off on the given SdkManager when the
 * system reports low memory and ignores configuration changes.
 */
package com.solraren.android.sdk;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

/**
 * {@link android.content.ComponentCallbacks} that notify the target on low memory.
 */
public final class LowMemoryCallbacks implements ComponentCallbacks {

    @NonNull
    public final SdkManager target;

    public LowMemoryCallbacks(@NonNull SdkManager target) {
        this.target = target;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration) {
        // Nothing
    }

    @Override
    public final void onLowMemory() {
        // Only tracking is turned off here; nothing in this class turns it back on after memory
        // recovers.
        target.setTrackingActive(false);
    }
}

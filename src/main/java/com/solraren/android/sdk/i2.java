package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A screen view reported through the SDK's API, waiting in its event queue.
 */
public final class i2 {
    @NonNull public final String screenName;

    public i2(@NonNull String screenName) {
        this.screenName = screenName;
    }
}

package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A screen view reported through the SDK's API, waiting in its event queue.
 */
public final class PendingScreenView {
    @NonNull public final String screenName;

    public PendingScreenView(@NonNull String screenName) {
        this.screenName = screenName;
    }
}

package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * The host app's version as the SDK reports it.
 */
public final class BuildInformation {
    @NonNull public final String appVersion;

    public BuildInformation(@NonNull String appVersion) {
        this.appVersion = appVersion;
    }
}

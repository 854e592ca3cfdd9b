package com.solraren.android.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Follows the app's views for the SDK.
 */
public final class ViewTracker {
    @NonNull public final Context context;

    public ViewTracker(@NonNull Context context) {
        this.context = context;
    }
}

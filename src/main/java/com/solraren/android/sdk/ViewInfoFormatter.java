package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Formats the "last view info" that gesture events carry for the public log.
 */
public final class ViewInfoFormatter {

    private ViewInfoFormatter() {
    }

    @NonNull
    public static String format(@Nullable String viewInfo) {
        return viewInfo == null ? "" : viewInfo;
    }
}

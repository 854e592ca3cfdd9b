package com.solraren.android.common.utils.string;

import androidx.annotation.Nullable;

/**
 * String checks shared by the SDK.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }
}

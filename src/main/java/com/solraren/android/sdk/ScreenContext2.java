package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Holds a {@link LegacyComponentsHolder} together with its {@link ScreenSettings}.
 */
public final class ScreenContext2 {

    @NonNull
    public final LegacyComponentsHolder first;

    @NonNull
    public final ScreenSettings second;

    /**
     * first holds the screen and second holds its settings, in constructor argument order.
     */
    public ScreenContext2(@NonNull LegacyComponentsHolder screen, @NonNull ScreenSettings screenSettings) {
        this.first = screen;
        this.second = screenSettings;
    }
}

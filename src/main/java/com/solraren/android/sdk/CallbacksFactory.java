package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes the activity callbacks once; every start of tracking reuses them.
 */
public final class CallbacksFactory {
    @Nullable public static CallbacksFactory instance;
    @NonNull public final ActivityCallbacks callbacks;

    public CallbacksFactory(@NonNull Application application) {
        callbacks = new ActivityCallbacks(new GlassPane(new ObservableValue<>(Optional.EMPTY), () -> {
        }));
    }
}

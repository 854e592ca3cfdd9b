package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Joins the SDK's event channels: the activity tracker, the lifecycle source the event builders
 * enter through, and the project configuration. Nothing is kept after it is built.
 */
public final class EventChannelFactory {
    public EventChannelFactory(@NonNull ActivityTracker activityTracker, @NonNull LifecycleSource.LifecycleFactory lifecycle,
                               @NonNull ObservableValue configValue) {
    }
}

/*
 * Handles only resume and pause: a resume records the activity as current, and a pause of that
 * same activity releases the glass pane for it and clears the reference. The other callbacks do
 * nothing, and none of these methods touch the registry.
 */
package com.solraren.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * While the SDK tracks, follows the activity in the foreground and the window it shows.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @NonNull public final GlassPane glassPane;
    @NonNull public final ViewRegistry registry = new ViewRegistry();
    /**
     * Null before the first resume and after the recorded activity pauses.
     */
    @Nullable public Activity currentActivity;

    public ActivityCallbacks(@NonNull GlassPane glassPane) {
        this.glassPane = glassPane;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Each resume overwrites the field, so the most recently resumed activity is kept.
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // Compared by identity: a pause from any activity other than the recorded one leaves the
        // pane and the field alone.
        if (currentActivity == activity) {
            glassPane.release(activity);
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}

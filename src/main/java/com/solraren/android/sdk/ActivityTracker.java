/*
 * Holds the last resumed activity only weakly, so it doesn't keep that activity from being
 * collected. activityRef.get() is null before any resume, after the held activity is destroyed, or
 * once it has been collected.
 */
package com.solraren.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the activity in the foreground.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @NonNull public WeakReference<Activity> activityRef = new WeakReference<>(null);

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // A new reference on each resume, since a WeakReference can't be pointed at another
        // object.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed activity is the one held, so destroying another activity
        // leaves the current one in place.
        if (activityRef.get() == activity) {
            activityRef = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}

/*
 * Base class that gives six activity lifecycle callbacks empty bodies and makes them final.
 * Subclasses cannot override these six and must implement only onActivityCreated.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal abstract class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    final override fun onActivityStarted(activity: Activity) {
    }

    final override fun onActivityResumed(activity: Activity) {
    }

    final override fun onActivityPaused(activity: Activity) {
    }

    final override fun onActivityStopped(activity: Activity) {
    }

    final override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    final override fun onActivityDestroyed(activity: Activity) {
    }
}

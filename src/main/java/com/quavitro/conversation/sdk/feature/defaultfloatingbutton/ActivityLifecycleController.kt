/*
 * Keeps a weak reference to the activity that started most recently and tells every listener when
 * that reference is set or cleared. Starting an activity always replaces the reference and
 * notifies, while stopping one clears it and notifies only if that activity is still the one
 * referenced.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.MainThread
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import java.lang.ref.WeakReference
import java.util.ArrayList

internal class ActivityLifecycleController @MainThread constructor(
    listener: CurrentActivityUpdatedListener
) : Application.ActivityLifecycleCallbacks {

    interface CurrentActivityUpdatedListener {

        @MainThread
        fun onCurrentActivityUpdated()

    }

    private var startedCount = 0
    /**
     * Held weakly so this controller does not keep a stopped activity from being garbage
     * collected; read it through get(), which may return null.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * The listener passed to the constructor is always the first entry.
     */
    val listeners = ArrayList<CurrentActivityUpdatedListener>()

    init {
        listeners.add(listener)
    }

    // region ActivityLifecycleCallbacks implementation

    @MainThread
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    @MainThread
    override fun onActivityStarted(activity: Activity) {
        logForObject(this, Logger.Level.VERBOSE, "onActivityStarted $startedCount", null)
        activityRef = WeakReference(activity)
        listeners.forEach { it.onCurrentActivityUpdated() }
        startedCount += 1
    }

    @MainThread
    override fun onActivityResumed(activity: Activity) {
    }

    @MainThread
    override fun onActivityPaused(activity: Activity) {
    }

    @MainThread
    override fun onActivityStopped(activity: Activity) {
        logForObject(this, Logger.Level.VERBOSE, "onActivityStopped $activityRef", null)
        activityRef?.let { reference ->
            if (reference.get() === activity) {
                activityRef = null
                listeners.forEach { it.onCurrentActivityUpdated() }
            }
            activity.isChangingConfigurations
            startedCount -= 1
        }
    }

    @MainThread
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    @MainThread
    override fun onActivityDestroyed(activity: Activity) {
    }

    // endregion

}

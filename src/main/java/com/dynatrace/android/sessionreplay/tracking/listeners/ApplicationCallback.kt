/*
 * Turns activity lifecycle callbacks into session replay events. Starts and stops keep the
 * lifecycle tracker's collection of active activity identities and report foreground and
 * background moves. Each resume records the decor view in the shared UIState, tracks the screen
 * once the view has a size, and attaches view-group and keyboard interceptors. A flag set in
 * onActivityCreated decides whether that screen is reported as a resolution change or a plain
 * screen change. trackScreen clears the flag, so only the first screen tracked after a restore
 * counts as a resolution change.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.extensions.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.interceptors.InterceptorFactory
import com.dynatrace.android.sessionreplay.tracking.model.ResolutionMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import java.util.Date

class ApplicationCallback(
    private val trackerFactory: TrackerFactory,
    private val uiState: UIState,
    private val interceptorFactory: InterceptorFactory
): Application.ActivityLifecycleCallbacks {

    /**
     * Fetched once at construction and reused for every resumed activity, while the view-group
     * interceptor is requested again on each resume.
     */
    private val keyboardInterceptor = interceptorFactory.getKeyboardInterceptor()

    /**
     * True when the last created activity came with a saved state bundle, as after a recreation.
     * trackScreen reads it and then resets it.
     */
    private var resumedWithBundle = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        resumedWithBundle = savedInstanceState != null
    }

    override fun onActivityStarted(activity: Activity) {
        DTLogger.logInfo("Activity $activity Started")
        val lifecycle = trackerFactory.getLifecycleTracker()
        if (lifecycle != null) {
            val activities = lifecycle.activeActivities
            // The foreground event fires only when the add grows the collection to exactly one
            // entry. It is skipped when the stop was part of a configuration change, and when no
            // view has been resumed yet.
            val previousSize = activities.size
            activities.add(lifecycle.activityIdentity.identityOf(activity))
            // the first started activity brings the application into the foreground
            if (previousSize != activities.size && activities.size == 1 &&
                !lifecycle.isChangingConfigurations && lifecycle.uiState.currentView != null
            ) {
                lifecycle.observerHolder.observer?.onLifecycleResume(Date())
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        DTLogger.logInfo("Activity $activity Resumed")

        val decorView = activity.window.decorView
        val activityName = activity.javaClass.simpleName
        val uiView = UIView(decorView)

        // Written before the size check, so the shared state points at this activity even while
        // tracking waits for layout.
        uiState.currentView = uiView
        uiState.currentActivityName = activityName

        val width = decorView.width
        val height = decorView.height

        // An unmeasured decor view is tracked only after its first layout pass
        if (width == DEFAULT_STATE && height == DEFAULT_STATE) {
            decorView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // A layout pass that still leaves a zero dimension keeps the listener
                        // registered. The listener removes itself before tracking, so it tracks
                        // the screen at most once.
                        if (decorView.measuredWidth > 0 && decorView.measuredHeight > 0) {
                            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            trackScreen(activity)
                        }
                    }
                }
            )
        } else trackScreen(activity)

        // The cast expects android.R.id.content to resolve to a ViewGroup and throws if it does
        // not.
        val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        interceptorFactory.getViewGroupInterceptor().intercept(contentView)
        keyboardInterceptor.interceptKeyboardInput(contentView, decorView)
    }

    private fun trackScreen(activity: Activity) {
        val decorView = activity.window.decorView
        val uiView = UIView(decorView)

        if (resumedWithBundle) {
            trackerFactory.getResolutionTracker()?.let { tracker ->
                @Suppress("DEPRECATION")
                val rotation = when (activity.windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_90 -> 270
                    Surface.ROTATION_180 -> 180
                    Surface.ROTATION_270 -> 90
                    Surface.ROTATION_0 -> 0
                    else -> -1
                }
                // With no observer, or once the view is gone, nothing is captured or reported, but
                // the flag below is still cleared.
                val observer = tracker.observer ?: return@let
                val view = uiView.view ?: return@let
                val metadata = view.toViewMetadata()
                val bitmap = tracker.screenshotHandler.takeScreenshot(uiView)
                observer.onResolutionChange(
                    date = Date(),
                    view = metadata,
                    isMasked = tracker.maskingValidator.validate(view),
                    resolution = ResolutionMetadata(rotation),
                    screenshot = bitmap
                )
            }
        } else {
            trackerFactory.getDisplayViewTracker()?.let { tracker ->
                val observer = tracker.observer ?: return@let
                val view = uiView.view ?: return@let
                val metadata = view.toViewMetadata()
                val bitmap = tracker.screenshotHandler.takeScreenshot(uiView)
                observer.onScreenChange(
                    date = Date(),
                    view = metadata,
                    isMasked = tracker.maskingValidator.validate(view),
                    screenshot = bitmap
                )
            }
        }

        // Cleared on every path, so later resumes report ordinary screen changes.
        resumedWithBundle = false
    }

    override fun onActivityPaused(activity: Activity) {
        DTLogger.logInfo("Activity $activity Paused")
        val lifecycle = trackerFactory.getLifecycleTracker()
        if (lifecycle != null) {
            lifecycle.activeActivities.add(lifecycle.activityIdentity.identityOf(activity))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        DTLogger.logInfo("Activity $activity Stopped")
        val lifecycle = trackerFactory.getLifecycleTracker()
        if (lifecycle != null) {
            // Recorded before the removal, so this check and the next onActivityStarted skip the
            // background and foreground events of a configuration change.
            lifecycle.isChangingConfigurations = activity.isChangingConfigurations
            val activities = lifecycle.activeActivities
            activities.remove(lifecycle.activityIdentity.identityOf(activity))
            // the last stopped activity sends the application into the background
            if (activities.size == 0 && !lifecycle.isChangingConfigurations &&
                lifecycle.uiState.currentView != null
            ) {
                lifecycle.observerHolder.observer?.onLifecyclePause(Date())
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        DTLogger.logInfo("Activity $activity SaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        DTLogger.logInfo("Activity $activity Destroyed")
        val activityName = activity.javaClass.simpleName

        // Matching is by simple class name, so the state is cleared whenever an activity of the
        // same class as the last resumed one is destroyed.
        if (uiState.currentActivityName == activityName) {
            uiState.currentView = null
            uiState.currentActivityName = null
        }
    }

    private companion object {
        /**
         * Width and height of a decor view that has not been measured.
         */
        private const val DEFAULT_STATE = 0
    }
}

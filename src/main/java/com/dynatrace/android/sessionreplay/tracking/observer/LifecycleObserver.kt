package com.dynatrace.android.sessionreplay.tracking.observer

import java.util.Date

/**
 * Lifecycle observer
 */
interface LifecycleObserver {

    /**
     * Triggered when app is in background and goes to foreground
     */
    fun onLifecycleResume(date: Date)

    /**
     * Triggered when app is in foreground and goes to background
     */
    fun onLifecyclePause(date: Date)

}

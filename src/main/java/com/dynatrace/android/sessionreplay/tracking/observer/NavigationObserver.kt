package com.dynatrace.android.sessionreplay.tracking.observer

import java.util.Date

/**
 * Navigation observer
 */
interface NavigationObserver {

    /**
     * Triggered when user starts a navigation in the app
     */
    fun onNavigationStart(date: Date)

    /**
     * Triggered when user finishes a navigation in the app
     */
    fun onNavigationEnd(date: Date)

    /**
     * Triggered when user interface suffers changes after a navigation
     */
    fun onNavigationChange(date: Date)

}

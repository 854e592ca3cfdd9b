package com.webank.analytics

import com.webank.analytics.core.model.Tracker

/**
 * Turns the given tracker on or off, as the user's consent allows.
 */
interface AnalyticsConfig {
    fun configureTracker(tracker: Tracker, enabled: Boolean)
}

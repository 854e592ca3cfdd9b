package com.webank.analytics

import com.webank.analytics.core.model.Tracker

/**
 * Applies setup to the given tracker, which may differ for debug builds.
 */
interface AnalyticsConfig {
    fun configureTracker(tracker: Tracker, isDebugBuild: Boolean)
}

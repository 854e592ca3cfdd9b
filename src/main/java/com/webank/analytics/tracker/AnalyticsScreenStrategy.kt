/*
 * Contract for strategies that report a screen view for a tag.
 */
package com.webank.analytics.tracker

import com.webank.analytics.core.model.screen.ScreenTag

internal interface AnalyticsScreenStrategy: AnalyticsStrategies {
    fun onScreen(screenTag: ScreenTag)
}

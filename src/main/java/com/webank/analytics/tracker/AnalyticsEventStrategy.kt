/*
 * Contract for strategies that report an event, with the screen where it happened if one is known.
 */
package com.webank.analytics.tracker

import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag

internal interface AnalyticsEventStrategy: AnalyticsStrategies {
    fun onEvent(eventTag: EventTag, tag: ScreenTag?)
}

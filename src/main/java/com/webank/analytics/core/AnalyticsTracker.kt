/*
 * Declares how screen views, events (optionally tied to a screen) and the current user are
 * reported for analytics.
 */
package com.webank.analytics.core

import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag

interface AnalyticsTracker {
    fun trackScreen(screenTag: ScreenTag)
    fun trackEvent(eventTag: EventTag, screenTag: ScreenTag? = null)
    fun identifyUser(user: User)
}

/*
 * Sends each tracking call to the injected strategies. Each call first keeps the enabled
 * strategies, then keeps those that implement the matching capability interface, and invokes them
 * in list order. A strategy that implements several interfaces receives several kinds of calls.
 */
package com.webank.analytics.tracker

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag

class AnalyticsTrackerImpl(
    private val analyticsStrategies: List<AnalyticsStrategies>
): AnalyticsTracker {

    override fun trackScreen(screenTag: ScreenTag) {
        // isEnabled is read again on every call, so a change made through configureTracker applies
        // from the next call.
        analyticsStrategies
            .filter { it.isEnabled }
            .filterIsInstance<AnalyticsScreenStrategy>()
            .forEach { it.onScreen(screenTag) }
    }

    override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) {
        analyticsStrategies
            .filter { it.isEnabled }
            .filterIsInstance<AnalyticsEventStrategy>()
            .forEach { it.onEvent(eventTag, screenTag) }
    }

    override fun identifyUser(user: User) {
        analyticsStrategies
            .filter { it.isEnabled }
            .filterIsInstance<AnalyticsUserStrategy>()
            .forEach { it.onUser(user) }
    }
}

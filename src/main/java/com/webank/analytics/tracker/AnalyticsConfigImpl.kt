/*
 * Turns one tracker's strategy on or off. It maps the tracker's enum ordinal to one of the three
 * injected strategies and sets that strategy's isEnabled flag, which AnalyticsTrackerImpl checks
 * before each dispatch.
 */
package com.webank.analytics.tracker

import com.webank.analytics.AnalyticsConfig
import com.webank.analytics.core.model.Tracker
import com.webank.analytics.tracker.adjust.AdjustStrategy
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.piano.PianoStrategy

import javax.inject.Inject

internal class AnalyticsConfigImpl @Inject constructor(
    private val adjustStrategy: AdjustStrategy,
    private val solraRenStrategy: SolraRenStrategy,
    private val pianoStrategy: PianoStrategy,
) : AnalyticsConfig {

    override fun configureTracker(tracker: Tracker, enabled: Boolean) {
        // Tracker ordinals: 0 is PIANO, followed by the Adjust and SolraRen trackers
        val strategy: AnalyticsStrategies = when(tracker.ordinal) {
            0 -> pianoStrategy
            1 -> adjustStrategy
            2 -> solraRenStrategy
            else -> throw NoWhenBranchMatchedException()
        }
        // The setting lives on the strategy instance, so later track calls through that instance
        // see it.
        strategy.isEnabled = enabled
    }
}

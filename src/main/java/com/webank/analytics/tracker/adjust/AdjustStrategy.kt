/*
 * Routes analytics events to Adjust and exposes the SDK's own enabled state as isEnabled, so reads
 * reflect Adjust rather than the last assignment.
 */
package com.webank.analytics.tracker.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustThirdPartySharing
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.analytics.tracker.AnalyticsEventStrategy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdjustStrategy @Inject constructor(private val tracker: AdjustTracker) :
    AnalyticsEventStrategy {

    override fun onEvent(eventTag: EventTag, tag: ScreenTag?) {
        // The screen tag argument is unused; only the two listed event tags map to Adjust, and any
        // other tag yields null, so nothing is logged or tracked.
        val adjustEvent = when (eventTag) {
            AccountEventTag.OpeningAccountEventTag -> AdjustEventTag.OpeningAccount
            RegistrationEventTag.CoverStart -> AdjustEventTag.RegistrationCoverStart
            else -> null
        }?.also { tag -> tracker.logger.logFormatted("ADJUST : TRACK_EVENT", tag.token) }
            ?.let { AdjustEvent(it.token) }

        adjustEvent?.let { Adjust.trackEvent(it) }
    }

    override var isEnabled: Boolean
        get() = Adjust.isEnabled()
        set(enabled) {

            // Enabling first records third-party sharing as allowed, then turns the SDK on;
            // disabling only turns the SDK off.
            if (enabled)
                Adjust.trackThirdPartySharing(AdjustThirdPartySharing(true))
            Adjust.setEnabled(enabled)
        }
}

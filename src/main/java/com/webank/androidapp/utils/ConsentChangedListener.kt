package com.webank.androidapp.utils

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

/**
 * Listens to consent changes and updates tracker configuration accordingly.
 */
class ConsentChangedListener(
    private val consentManager: ConsentManagerImpl
) : EventListener() {
    /**
     * Every consent change reconfigures all three trackers, not only the one affected.
     */
    override fun consentChanged(event: ConsentChangedEvent) {
        consentManager.applyTrackerConsent()
    }
}

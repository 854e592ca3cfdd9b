package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep

/**
 * Callbacks for targeting needs in your application UI
 */
@Keep
interface TargetingListener {
    /**
     * Called when the availability of the active targeting rule has changed.
     *
     * [isActiveTargetingRuleAvailable] indicates if the active targeting rule is available or not.
     */
    @Keep
    fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean)
}

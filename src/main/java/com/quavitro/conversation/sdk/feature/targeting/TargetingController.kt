package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep
import androidx.annotation.MainThread

@Keep
interface TargetingController {

    /**
     * Listeners notified of targeting events
     */
    var listeners: MutableList<TargetingListener>

    /**
     * Check if a targeting rule is available for a target
     */
    @Keep
    fun isActiveTargetingRuleAvailable(): Boolean

    /**
     * Get the current targeting rule or null if none is available for a target
     */
    @Keep
    fun activeTargetingRule(): TargetingRule?

    /**
     * Activate a targeting rule for a target
     */
    @Keep
    @MainThread
    fun activateTargetingRule(targetingRule: TargetingRule)

    /**
     * Register the user navigation
     */
    @Keep
    @MainThread
    fun registerUserNavigation(navigationOption: NavigationOption)

    /**
     * Language to use for the conversation
     */
    var language: LanguageOption
}

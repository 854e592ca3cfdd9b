/*
 * Tells the targeting controller what a user navigation does to the active rule: activate a given
 * rule, keep the current one, or clear it.
 */
package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep

@Keep
sealed class NavigationOption {

    @Keep
    class ActivateNewRule(internal val targetingRule: TargetingRule) : NavigationOption()

    @Keep
    object KeepActiveRule : NavigationOption()

    @Keep
    object ClearActiveRule : NavigationOption()
}

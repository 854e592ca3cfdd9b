/*
 * Sealed set of Adjust events, each carrying the token sent to the SDK; toString returns the
 * object's name, not the token.
 */
package com.webank.analytics.tracker.adjust

/**
 * Adjust tracking event names
 */
sealed class AdjustEventTag(val token: String) {

    data object RegistrationCoverStart : AdjustEventTag("mysz5a") {
        override fun toString() = "RegistrationCoverStart"
    }

    data object OpeningAccount : AdjustEventTag("twzui1") {
        override fun toString() = "OpeningAccount"
    }
}

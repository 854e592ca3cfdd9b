/*
 * Declares one callback, refreshSignButton, which implementers use to refresh the sign button.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

interface TimerInterface {
    fun refreshSignButton()
}

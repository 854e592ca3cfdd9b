/*
 * Sealed, so a when over these two singleton events can be exhaustive.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.events

sealed class IdVerificationScreenEvent {
    // UI events triggers
    object AlternateIdentification: IdVerificationScreenEvent()
    object BiometricIdentification: IdVerificationScreenEvent()
}

/*
 * Marks whether a request is in flight (Loading) or not (Still).
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

sealed class LoadingState {
    object Loading : LoadingState()

    object Still : LoadingState()
}

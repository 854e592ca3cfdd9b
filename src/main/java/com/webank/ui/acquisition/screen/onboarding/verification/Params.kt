/*
 * Key of the feature flag that IdVerificationViewModel reads when it starts.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

object Params {
    const val BIOMETRIC_ALTERNATIVE_JOURNEY_FLAG = "IS_BIOMETRIC_ALTERNATIVE_JOURNEY_ACTIVE"
}

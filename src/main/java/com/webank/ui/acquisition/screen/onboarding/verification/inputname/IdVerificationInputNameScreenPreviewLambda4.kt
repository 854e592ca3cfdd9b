package com.webank.ui.acquisition.screen.onboarding.verification.inputname

/**
 * A no-op String handler singleton; any text passed in is ignored, and nothing is stored.
 */
internal object IdVerificationInputNameScreenPreviewLambda4 : (String) -> Unit {

    override fun invoke(it: String) {}
}

package com.webank.ui.acquisition.screen.onboarding.verification.inputname

/**
 * A singleton Int handler whose invoke does nothing, so calling it during a preview changes no
 * state.
 */
internal object IdVerificationInputNameScreenPreviewLambda2 : (Int) -> Unit {

    override fun invoke(it: Int) {}
}

package com.webank.ui.acquisition.screen.onboarding.verification.inputname

/**
 * A no-op Int callback kept as a singleton; it ignores its argument, so a preview gets a handler
 * with no side effects.
 */
internal object IdVerificationInputNameScreenPreviewLambda1 : (Int) -> Unit {

    override fun invoke(it: Int) {}
}

package com.webank.ui.acquisition.screen.onboarding.verification.inputname

/**
 * A String callback that discards every value it receives, giving a preview a change handler
 * without side effects.
 */
internal object IdVerificationInputNameScreenPreviewLambda3 : (String) -> Unit {

    override fun invoke(it: String) {}
}

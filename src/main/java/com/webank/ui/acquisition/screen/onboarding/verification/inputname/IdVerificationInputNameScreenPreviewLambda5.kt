package com.webank.ui.acquisition.screen.onboarding.verification.inputname

/**
 * A singleton that accepts a String and does nothing with it, so preview edits go nowhere.
 */
internal object IdVerificationInputNameScreenPreviewLambda5 : (String) -> Unit {

    override fun invoke(it: String) {}
}

package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

/**
 * A shared no-op callback; one instance serves every caller.
 */
internal object EmptyLambda: () -> Unit {
    override fun invoke() {
        //This space is intentionally left blank
    }

}

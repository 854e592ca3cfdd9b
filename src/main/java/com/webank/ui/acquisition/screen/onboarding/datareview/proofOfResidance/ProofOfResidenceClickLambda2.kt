/*
 * Works like its sibling: each invocation calls the stored onClick once.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal class ProofOfResidenceClickLambda2(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

}

/*
 * Adapts a no-argument click callback to a Function0 object; each invoke calls it exactly once.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

internal class FormComponentClickLambda(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}

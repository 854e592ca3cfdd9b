/*
 * Function object whose invoke forwards straight to the onClick callback it wraps.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

internal class DefaultContentClickAction(
    private val onClick: () -> Unit,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        onClick()
    }
}

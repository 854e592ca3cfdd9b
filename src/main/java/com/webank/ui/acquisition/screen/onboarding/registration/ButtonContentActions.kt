/*
 * Combines two no-argument callbacks into one that always runs the first, then the second.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class ButtonContentActions(
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFirstAction()
        onSecondAction()
    }
}

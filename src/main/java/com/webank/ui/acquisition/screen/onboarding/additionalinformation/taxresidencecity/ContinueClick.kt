/*
 * Wraps onContinue as a no-argument function object that just calls it.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

internal class ContinueClick(private val onContinue: () -> Unit) :
    Function0<Unit> {
    override operator fun invoke() = onContinue()
}

/*
 * Passes each last-name text change, unchanged, to the wrapped callback as a Function1 object.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

internal class FormComponentLastNameLambda(
    private val onValueChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onValueChange(value)
    }
}

/*
 * Wraps the area-of-birth change callback as a Function1 object that passes each new text value on
 * unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

internal class FormComponentAreaOfBirthChangeLambda(
        private val onValueChange: (String) -> Unit,
    ) : Function1<String, Unit> {
        override fun invoke(value: String) {
            onValueChange(value)
        }
    }

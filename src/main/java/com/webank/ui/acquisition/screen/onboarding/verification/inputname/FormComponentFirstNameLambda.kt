/*
 * Forwards each first-name text change, unchanged, to the wrapped callback through a Function1
 * object.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

internal class FormComponentFirstNameLambda(
        private val onValueChange: (String) -> Unit,
    ) : Function1<String, Unit> {
        override fun invoke(value: String) {
            onValueChange(value)
        }
    }

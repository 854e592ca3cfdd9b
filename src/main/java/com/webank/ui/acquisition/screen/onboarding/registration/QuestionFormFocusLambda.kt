/*
 * Implements a suspending function type that takes a CoroutineScope, so it can be passed wherever
 * such a block is expected; each call checks the answer once.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Requests focus once the observed value is non-empty
internal class QuestionFormFocusLambda(
    private val answer: State<String>,
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read when the call runs, so an empty answer does nothing.
        if (answer.value.isNotEmpty()) {
            focusRequester.requestFocus()
        }
    }
}

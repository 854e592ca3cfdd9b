/*
 * Returns a new mutable text state that starts empty on each call, to initialise one answer. The
 * object itself holds no state.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object QuestionFormResponseValue : () -> MutableState<String> {

    override operator fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}

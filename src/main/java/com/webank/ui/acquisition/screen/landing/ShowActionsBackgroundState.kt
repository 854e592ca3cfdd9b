/*
 * Creates a new Boolean state that is false at first, on every invocation.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowActionsBackgroundState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}

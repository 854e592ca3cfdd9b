/*
 * Supplies a fresh Boolean state that starts false each time it is invoked.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object AnimationHasCompletedState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return  mutableStateOf(false)
    }

}

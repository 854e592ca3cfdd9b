/*
 * Creates a new Float state set to zero on each invocation.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BackgroundAnimationTargetState : Function0<MutableState<Float>> {
    override fun invoke(): MutableState<Float> = mutableStateOf(0F)

}

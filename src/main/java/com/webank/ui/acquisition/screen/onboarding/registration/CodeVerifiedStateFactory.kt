/*
 * Each call returns a new MutableState<Boolean?> that starts at null, the third value beside true
 * and false.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class CodeVerifiedStateFactory : () -> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> {
        return mutableStateOf(null)
    }
}

/*
 * Each call returns a new MutableState<Boolean> set to false, so callers must keep that instance
 * to retain later changes.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowCountryAreaCodesModalInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call returns a new String state holder initialised to an empty string, so separate calls
 * never share a value.
 */
object SavingRateInformationTitleState {

    @JvmStatic
    fun action(): MutableState<String> = mutableStateOf("")
}

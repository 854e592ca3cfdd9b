package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call returns a new Boolean state holder initialised to true, so separate calls never share
 * a value.
 */
object TopAndBottomBarsState {

    @JvmStatic
    fun action(): MutableState<Boolean> = mutableStateOf(true)
}

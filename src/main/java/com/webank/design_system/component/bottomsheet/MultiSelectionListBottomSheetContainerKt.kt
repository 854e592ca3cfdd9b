package com.webank.design_system.component.bottomsheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Sample composable content for the multi-selection list bottom sheet container. */
public object MultiSelectionListBottomSheetContainerLambdas {
    /**
     * There is no scope receiver, so this lambda fits any plain composable slot.
     */
    @JvmField
    public val helloText: @Composable () -> Unit = {
        Text("Hello")
    }
}

/*
 * Holds a composable lambda that simply calls SwitchCardDisabledPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardSwitchDisabledLambda: @Composable () -> Unit = {
    SwitchCardDisabledPreview()
}

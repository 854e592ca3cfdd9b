/*
 * Holds a composable lambda that simply calls SwitchCardPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardSwitchNoSubtitleLambda: @Composable () -> Unit = {
    SwitchCardPreview()
}

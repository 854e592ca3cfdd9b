/*
 * Holds a composable lambda that simply calls SwitchCardWithSubtitlePreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardSwitchLambda: @Composable () -> Unit = {
    SwitchCardWithSubtitlePreview()
}

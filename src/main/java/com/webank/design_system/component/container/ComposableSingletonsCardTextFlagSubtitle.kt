/*
 * Holds a composable lambda that simply calls CardTextWithFlagWithSubtitlePreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardTextFlagSubtitleLambda: @Composable () -> Unit = {
    CardTextWithFlagWithSubtitlePreview()
}

/*
 * Holds a composable lambda that simply calls CardTextWithSubtitlePreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardTextSubtitleLambda: @Composable () -> Unit = {
    CardTextWithSubtitlePreview()
}

/*
 * Holds a composable lambda that simply calls SimpleInfoBoxPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val infoBoxLambda: @Composable () -> Unit = {
    SimpleInfoBoxPreview()
}

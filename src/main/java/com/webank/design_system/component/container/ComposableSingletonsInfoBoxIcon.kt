/*
 * Holds a composable lambda that simply calls SimpleIconInfoBoxPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val infoBoxIconLambda: @Composable () -> Unit = {
    SimpleIconInfoBoxPreview()
}

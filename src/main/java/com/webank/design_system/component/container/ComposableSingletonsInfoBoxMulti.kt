/*
 * Holds a composable lambda that simply calls MultiInfoBoxPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val infoBoxMultiLambda: @Composable () -> Unit = {
    MultiInfoBoxPreview()
}

/*
 * Holds a composable lambda that simply calls HeaderViewPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val headerViewLambda: @Composable () -> Unit = {
    HeaderViewPreview()
}

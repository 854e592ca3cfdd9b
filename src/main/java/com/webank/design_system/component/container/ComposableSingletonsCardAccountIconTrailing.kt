/*
 * Holds a composable lambda that simply calls CardAccountWithTrailingViewPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardAccountIconTrailingLambda: @Composable () -> Unit = {
    CardAccountWithTrailingViewPreview()
}

/*
 * Holds a composable lambda that simply calls CardAccountPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardAccountLambda: @Composable () -> Unit = {
    CardAccountPreview()
}

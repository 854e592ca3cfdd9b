/*
 * Holds a composable lambda that simply calls BlockAddressPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val blockAddressLambda: @Composable () -> Unit = {
    BlockAddressPreview()
}

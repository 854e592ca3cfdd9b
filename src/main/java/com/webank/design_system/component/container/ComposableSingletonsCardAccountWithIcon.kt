/*
 * Holds a composable lambda that simply calls CardAccountWithLeadingIconPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardAccountWithIconLambda: @Composable () -> Unit = {
    CardAccountWithLeadingIconPreview()
}

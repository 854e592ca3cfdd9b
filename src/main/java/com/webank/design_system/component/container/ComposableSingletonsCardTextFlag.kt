/*
 * Holds a composable lambda that simply calls CardTextWithFlagPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardTextFlagLambda: @Composable () -> Unit = {
    CardTextWithFlagPreview()
}

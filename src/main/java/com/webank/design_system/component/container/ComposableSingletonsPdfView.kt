/*
 * Holds a composable lambda that only shows a Text reading Content.
 */
package com.webank.design_system.component.container

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val pdfViewLambda: @Composable () -> Unit = {
    Text("Content")
}

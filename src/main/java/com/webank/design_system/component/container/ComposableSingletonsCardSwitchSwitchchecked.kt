/*
 * Holds a composable lambda that simply calls SwitchCardCheckedTextPreview when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val cardSwitchCheckedLambda: @Composable () -> Unit = {
    SwitchCardCheckedTextPreview()
}

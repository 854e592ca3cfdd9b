/*
 * Exposes one reusable composable lambda that renders IconPrimaryNegativeFocused when invoked.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable

val primaryNegativeFocusedLambda: @Composable () -> Unit = { IconPrimaryNegativeFocused() }

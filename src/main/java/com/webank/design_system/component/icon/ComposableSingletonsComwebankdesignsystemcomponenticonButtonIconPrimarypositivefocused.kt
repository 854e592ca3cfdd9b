/*
 * Holds one shared composable lambda that calls IconPrimaryPositiveFocused each time invoked.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable

val primaryPositiveFocusedLambda: @Composable () -> Unit = { IconPrimaryPositiveFocused() }

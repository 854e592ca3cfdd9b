/*
 * Keeps a single shared composable lambda whose only body calls IconPrimaryNegativeEnabled.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable

val primaryNegativeEnabledLambda: @Composable () -> Unit = { IconPrimaryNegativeEnabled() }

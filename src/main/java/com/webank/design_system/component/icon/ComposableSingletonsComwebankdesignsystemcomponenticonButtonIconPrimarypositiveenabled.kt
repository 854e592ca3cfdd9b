/*
 * Shares one composable lambda, created once, whose only body calls IconSecondaryPositiveEnabled.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable

val primaryPositiveEnabledLambda: @Composable () -> Unit = { IconSecondaryPositiveEnabled() }

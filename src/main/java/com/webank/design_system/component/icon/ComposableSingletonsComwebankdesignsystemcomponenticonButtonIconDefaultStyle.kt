/*
 * Holds one top-level composable lambda, created once, that calls IconPrimaryPositiveEnabled.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable

val defaultStyleLambda: @Composable () -> Unit = { IconPrimaryPositiveEnabled() }

/*
 * Provides one shared composable lambda that draws the filled Material clear icon.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

/**
 * Its content description "Clear" is what screen readers announce for the icon.
 */
internal val clearIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Clear, contentDescription = "Clear")
}

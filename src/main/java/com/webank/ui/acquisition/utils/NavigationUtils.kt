/*
 * Sends system back presses in a composable to navigateBack, rebuilding the handler lambda only
 * when navigateBack changes.
 */
package com.webank.ui.acquisition.utils

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun BackButtonHandler(navigateBack: () -> Unit) {
    BackHandler(onBack = remember(navigateBack) { { navigateBack() } })
}

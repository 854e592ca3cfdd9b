/*
 * Builds the settings body: DefaultContent gets the padding, a remembered switch state and
 * SettingsToggle as startNfcProgress.
 */
package com.webank.ui.card.settings.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

internal val SettingsContent: @Composable (paddingValues: PaddingValues) -> Unit = { paddingValues ->
    val modifier = Modifier.padding(paddingValues)
    val checked = remember { mutableStateOf(true) }
    DefaultContent(
        startNfcProgress = SettingsToggle,
        modifier = modifier,
        isChecked = checked
    )
}

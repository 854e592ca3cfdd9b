/*
 * Holds one selection card's content: a required label, plus an optional icon, prefix and
 * subtitle.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

data class SelectionCardViewData(
    val leadingIcon: (@Composable () -> Unit)? = null,
    val prefix: String? = null,
    val label: String,
    val subtitle: String? = null,
)

/*
 * Pairs a key of any type with composable content to show.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable

data class SlideInOutAnimationState<T>(
    val key: T,
    val content: @Composable () -> Unit
)

package com.webank.common_ui_compose.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Configuration for the top app bar
 */
data class TopBarConfig(
    val title: String? = null,
    val navigationAction: TopBarAction? = null,
    val leadingContent: (@Composable () -> Unit)? = null,
    val actions: List<TopBarAction> = emptyList(),
    val style: TopBarStyle = TopBarStyle.DEFAULT,
    val backgroundColor: Color? = null,
    val contentColor: Color? = null,
    val searchData: TopBarSearchData? = null,
    val isRoundedBottom: Boolean = false,
    val elevationValue: Dp = ElevationValues.NO_ELEVATION.value,
    val topBarProgress: TopBarProgress? = null,
    val isInverted: Boolean = false,
    val icon: Int? = null,
    val content: (@Composable () -> Unit)? = null
)

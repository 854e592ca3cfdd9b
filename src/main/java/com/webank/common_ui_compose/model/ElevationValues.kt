package com.webank.common_ui_compose.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Top bar elevations. */
enum class ElevationValues(val value: Dp) { NO_ELEVATION(0.dp) }

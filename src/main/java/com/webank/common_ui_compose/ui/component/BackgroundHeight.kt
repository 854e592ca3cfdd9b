package com.webank.common_ui_compose.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Heights of the coloured block that BackgroundContent draws behind a screen's header. */
enum class BackgroundHeight(val size: Dp) {
    SMALL(120.dp),
    MEDIUM(200.dp),
    BIG(300.dp)
}

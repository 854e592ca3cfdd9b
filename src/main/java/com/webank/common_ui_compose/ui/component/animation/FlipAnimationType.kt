package com.webank.common_ui_compose.ui.component.animation

/** The way FlipAnimation turns its content. */
enum class FlipAnimationType {
    HORIZONTAL_ANTI_CLOCKWISE
}

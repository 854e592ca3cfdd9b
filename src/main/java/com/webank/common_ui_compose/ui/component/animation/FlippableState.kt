package com.webank.common_ui_compose.ui.component.animation

/** The side a flippable component shows: INITIALIZED before any flip, then FRONT or BACK. */
enum class FlippableState {
    INITIALIZED,
    FRONT,
    BACK
}

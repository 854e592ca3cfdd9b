package com.webank.common_ui_compose.model

/** The step progress shown under the top bar: step progressNumber of progressMax. */
data class TopBarProgress(
    val progressMax: Int,
    val progressNumber: Int,
    val showBackground: Boolean
)

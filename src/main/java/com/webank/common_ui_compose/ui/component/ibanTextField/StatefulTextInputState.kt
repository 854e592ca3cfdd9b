package com.webank.common_ui_compose.ui.component.ibanTextField

/** What a StatefulTextInput shows: its colours and trailing icon follow it. */
enum class StatefulTextInputState {
    DEFAULT,
    PROCESSING,
    SUCCESS,
    ERROR,
}

package com.webank.common_ui_compose.ui.screens.offer

/** Whether the offers are shown for a first choice or for a change of offer. */
enum class ScreenContext { CHOICE, CHANGE }

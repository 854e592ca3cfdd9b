package com.webank.common_ui_compose.model

/** How the top bar shows: its title at the start or centred, or not at all. */
enum class TopBarStyle { DEFAULT, CENTRED_TITLE, VISIBLE, HIDDEN }

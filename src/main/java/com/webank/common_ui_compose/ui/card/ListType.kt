package com.webank.common_ui_compose.ui.card

/** The kind of offer list: a plain one, or an upgrade or downgrade of the current offer. */
enum class ListType { SIMPLE, UPGRADE, DOWNGRADE }

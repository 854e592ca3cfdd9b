package com.webank.common_ui_compose.model

/**
 * Marker interface with no members, used only to tag destination types.
 */
interface NavigationDestination

package com.webank.design_system.component.icon

/** The states of an icon-text action. */
enum class IconTextActionState { ENABLED, DISABLED, ACTIVATED, LOADING }

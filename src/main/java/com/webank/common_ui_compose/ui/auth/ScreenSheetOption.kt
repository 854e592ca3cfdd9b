package com.webank.common_ui_compose.ui.auth

/** The authentication sheet shown: none, the passcode prompt, or its warning or blocked error. */
enum class ScreenSheetOption { None, SCA, SCA_WARNING, SCA_ERROR }

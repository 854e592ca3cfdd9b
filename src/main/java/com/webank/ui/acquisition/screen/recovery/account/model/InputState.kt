package com.webank.ui.acquisition.screen.recovery.account.model

/** Step of the account verification: the email first, then the passcode. */
enum class InputState { EMAIL, PASSCODE }

package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.model

/** Why a one-time code was refused. */
enum class OtpErrorStatus { WRONG_CODE, CODE_EXPIRED, TOO_MANY_ATTEMPTS }

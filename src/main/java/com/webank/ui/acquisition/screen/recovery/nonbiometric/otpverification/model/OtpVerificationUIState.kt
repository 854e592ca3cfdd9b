package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.model

import com.webank.common_ui_compose.events.StateEventWithContent
import com.webank.common_ui_compose.events.createConsumed
import com.webank.core.model.Error

/**
 * The UI state for the OTP verification screen
 */
data class OtpVerificationUIState(val isLoading: Boolean = false, val otpCode: String = "", val isOtpCodeComplete: Boolean = false, val resetOtpCode: Boolean = false, val otpErrorStatus: OtpErrorStatus? = null, val onOtpValidationSuccess: StateEventWithContent<String> = createConsumed<String>(), val onOtpValidationError: StateEventWithContent<Error> = createConsumed<Error>())

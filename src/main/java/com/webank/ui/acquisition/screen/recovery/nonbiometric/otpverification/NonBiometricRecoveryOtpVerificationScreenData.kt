/*
 * Gives the recovery OTP verification screen its navigation route string.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification

import com.webank.common_ui_compose.model.Screen

internal object NonBiometricRecoveryOtpVerificationScreenData : Screen(route = "recovery_non_bio_otp_verification_page_route")

/*
 * Declares the route string for the non-biometric recovery cover screen.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart

import com.webank.common_ui_compose.model.Screen

object NonBiometricVerificationCoverScreenData : Screen(
    "recovery_non_bio_cover_page_route"
)

/*
 * Declares the route string that navigation uses for the recovery consent-refusal screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

object RecoveryConsentRefusalScreenData : Screen("consent_consent_refusal_page_route")

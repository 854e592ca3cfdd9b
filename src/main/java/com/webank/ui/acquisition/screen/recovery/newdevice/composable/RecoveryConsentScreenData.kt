package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

/**
 * Route string for this screen. Keep it distinct from the other screens' routes.
 */
object RecoveryConsentScreenData : Screen("consent_consent_page_route")

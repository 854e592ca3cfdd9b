/*
 * Singleton Screen with its own route string for the redo bridge page.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen

import com.webank.common_ui_compose.model.Screen

object RedoIdVerificationBridgeNavigation : Screen("redo_idnow_bridge_page_route")

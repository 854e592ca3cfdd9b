/*
 * Singleton Screen whose route string names the ID verification bridge page.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen

import com.webank.common_ui_compose.model.Screen

object IdVerificationIdNowBridgeNavigation : Screen("id_verification_bridge_page_route")

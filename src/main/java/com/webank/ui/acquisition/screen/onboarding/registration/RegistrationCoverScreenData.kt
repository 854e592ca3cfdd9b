/*
 * Declares a singleton Screen for the registration cover page, keyed by its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object RegistrationCoverScreenData : Screen(route = "registration_cover_page_route")

/*
 * Registers the route string for the commercial opt-in screen.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object CommercialOptInScreenData : Screen(route = "commercial_opt_in_route")

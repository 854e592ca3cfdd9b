/*
 * Registers the navigation route string for the journey summary screen.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.journeysummary

import com.webank.common_ui_compose.model.Screen

object JourneySummaryScreenData : Screen(route = "journey_summary_route")

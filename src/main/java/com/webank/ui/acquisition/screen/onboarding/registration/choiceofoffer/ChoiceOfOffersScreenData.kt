/*
 * Declares one shared Screen object, built with the registration choice-of-offers route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer

import com.webank.common_ui_compose.model.Screen

object ChoiceOfOffersScreenData : Screen("registration_choice_of_offers_route")

/*
 * Declares one shared Screen object, built with the choice-of-offers confirmation route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation

import com.webank.common_ui_compose.model.Screen

object ChoiceOfOffersConfirmationScreenData :
    Screen("choice_of_offers_confirmation_route")

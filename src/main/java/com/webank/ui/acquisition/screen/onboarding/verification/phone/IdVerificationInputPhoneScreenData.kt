package com.webank.ui.acquisition.screen.onboarding.verification.phone

import com.webank.common_ui_compose.model.Screen

/**
 * Navigation destination for the ID verification phone input screen.
 */
object IdVerificationInputPhoneScreenData : Screen(
    route = "id_verification_input_phone_page_route",
)

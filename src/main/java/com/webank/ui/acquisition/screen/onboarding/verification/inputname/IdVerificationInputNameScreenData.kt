package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.common_ui_compose.model.Screen

/**
 * Input name screen
 * This screen response for captures customer name and last name
 */
object IdVerificationInputNameScreenData : Screen("id_verification_input_name_page_route")

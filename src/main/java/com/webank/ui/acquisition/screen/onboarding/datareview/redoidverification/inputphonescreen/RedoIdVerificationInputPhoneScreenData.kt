/*
 * Declares the phone-input destination of the redo flow as a singleton Screen keyed by its route
 * string.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputphonescreen

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

object RedoIdVerificationInputPhoneScreenData : Screen("redo_idnow_input_phone_page_route"), NavigationDestination

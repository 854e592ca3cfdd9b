/*
 * Declares the name-input destination of the redo flow as a singleton Screen keyed by its route
 * string.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputnamescreen

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

object RedoIdVerificationInputNameScreenData : Screen("redo_idnow_input_name_page_route"), NavigationDestination

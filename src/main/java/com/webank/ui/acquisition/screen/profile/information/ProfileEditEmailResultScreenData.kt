/*
 * Holds the route string for the email change result screen.
 */
package com.webank.ui.acquisition.screen.profile.information

import com.webank.common_ui_compose.model.Screen

object ProfileEditEmailResultScreenData : Screen("profile_edit_email_result_route")

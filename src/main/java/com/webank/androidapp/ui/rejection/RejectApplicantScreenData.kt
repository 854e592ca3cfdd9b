/*
 * Gives the reject-applicant screen its navigation route key.
 */
package com.webank.androidapp.ui.rejection

import com.webank.common_ui_compose.model.Screen

object RejectApplicantScreenData : Screen(route = "reject_applicant_screen_route")

/*
 * A single object that is both a Screen and a NavigationDestination, built from the fiscal
 * residence route string.
 */
package com.webank.ui.acquisition.screen.profile.information.fiscal

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

object ProfileFiscalResidenceNavigation : Screen("profile_fiscal_residence_route"), NavigationDestination

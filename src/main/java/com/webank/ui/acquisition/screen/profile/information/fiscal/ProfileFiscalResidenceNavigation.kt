package com.webank.ui.acquisition.screen.profile.information.fiscal

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * As an object, every reference is the same destination, so equality checks always match.
 */
object ProfileFiscalResidenceNavigation : NavigationDestination

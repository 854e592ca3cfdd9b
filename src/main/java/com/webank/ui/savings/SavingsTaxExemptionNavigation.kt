/*
 * Declares the tax exemption destination as a singleton NavigationDestination.
 */
package com.webank.ui.savings

import com.webank.common_ui_compose.model.NavigationDestination

object SavingsTaxExemptionNavigation : NavigationDestination

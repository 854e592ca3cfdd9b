/*
 * Navigation destination for the add-beneficiary screen, carrying no arguments.
 */
package com.webank.ui.payment.beneficiary.add.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object AddBeneficiaryNavigation : NavigationDestination

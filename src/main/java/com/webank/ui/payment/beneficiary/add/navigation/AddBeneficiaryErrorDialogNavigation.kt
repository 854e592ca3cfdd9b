/*
 * Navigation destination for the add-beneficiary error dialog, carrying no arguments.
 */
package com.webank.ui.payment.beneficiary.add.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object AddBeneficiaryErrorDialogNavigation : NavigationDestination

/*
 * Marks the beneficiary selection screen as a NavigationDestination.
 */
package com.webank.ui.payment.beneficiary.select

import com.webank.common_ui_compose.model.NavigationDestination

object SelectBeneficiaryNavigation : NavigationDestination {
}

/*
 * Turns the screen's two-argument selection callback into a partner-process navigation, always
 * fixing the product code to MOBILE_INSURANCE.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode

internal class InsuranceSynthesisRouteSelect(navController: NavController) :
    (ContractNumber, PartnerProcessType) -> Unit {
    private val nav = navController
    override fun invoke(
        contractNumber: ContractNumber,
        partnerProcessType: PartnerProcessType,
    ) {
        // The ContractNumber wrapper is unwrapped to its raw value here, while the process type is
        // passed through unchanged.
        nav.navigateToPartnerProcess(
            productCode = ProductCode.MOBILE_INSURANCE,
            contractNumber = contractNumber.value,
            partnerProcessType = partnerProcessType
        )
    }

}

package com.webank.ui.credit.navigation

import android.net.Uri
import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode

fun NavController.navigateToProductSynthesis(
    productCode: ProductCode,
    contractNumber: ContractNumber
) {
    // les String doivent être encodées avant d'être placées dans la route
    val encodeProductCode = Uri.encode(productCode.name)
    val encodeContractNumber = Uri.encode(contractNumber.value)

    // Uri.encode turns a '/' or space in either value into an escape, so it stays inside one path
    // segment.
    navigate(
        route = "product_synthesis_route/$encodeProductCode/$encodeContractNumber"
    )
}

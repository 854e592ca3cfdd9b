/*
 * Turns subscribed-product DTOs into domain products, dropping entries whose code or category is
 * missing. It also chooses the follow-up type shown after a simulation.
 */
package com.webank.data.credit.mapper

import com.webank.repo.credit.model.ContractNumber
import com.webank.data.credit.model.SubscribedProductsDto
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscribedProduct
import com.webank.repo.credit.model.WhatsNextType

/**
 * Returns null when productCode or category is null; every other field is copied as it is, with
 * productId wrapped as a ContractNumber.
 */
fun SubscribedProductsDto.toSubscribedProduct(): SubscribedProduct? {
    return productCode?.toProductCode()?.let { productCode ->
        category?.toProductCategory()?.let { category ->
            SubscribedProduct(
                ContractNumber(productId),
                productCode,
                title,
                type,
                category,
                status,
                coverage,
                terminatedDate,
                image
            )
        }
    }
}

/**
 * Picks the follow-up type for each product: PERSONAL_LOAN and DEBT_CONSOLIDATION_LOAN split on
 * simulationSuccess.
 */
fun whatsNextType(productCode: ProductCode, simulationSuccess: Boolean): WhatsNextType {
    return when (productCode) {
        ProductCode.PERSONAL_LOAN -> if (simulationSuccess) {
            WhatsNextType.PERSONAL_LOAN_SUCCESSFUL
        } else {
            WhatsNextType.PERSONAL_LOAN_UNSUCCESSFUL
        }
        ProductCode.DEBT_CONSOLIDATION_LOAN -> if (simulationSuccess) {
            WhatsNextType.DEBT_CONSOLIDATION_LOAN_SUCCESSFUL
        } else {
            WhatsNextType.DEBT_CONSOLIDATION_LOAN_UNSUCCESSFUL
        }
        else -> {
            // Reached by RENEWABLE_LOAN and MOBILE_INSURANCE, and simulationSuccess is ignored, so
            // (RENEWABLE_LOAN, false) returns INSURANCE_SUCCESSFUL.
            WhatsNextType.INSURANCE_SUCCESSFUL
        }
    }
}

/*
 * Converts a domain product code to its DTO enum, one constant for each constant.
 */
package com.webank.data.credit.mapper

import com.webank.data.credit.model.ProductCodeDto
import com.webank.repo.credit.model.ProductCode

fun ProductCode.toProductCodeDto(): ProductCodeDto {
    // The exhaustive when has no else branch, so a new ProductCode constant will not compile until
    // it is mapped here.
    return when (this) {
        ProductCode.PERSONAL_LOAN -> ProductCodeDto.PERSONAL_LOAN
        ProductCode.DEBT_CONSOLIDATION_LOAN -> ProductCodeDto.DEBT_CONSOLIDATION_LOAN
        ProductCode.RENEWABLE_LOAN -> ProductCodeDto.RENEWABLE_LOAN
        ProductCode.MOBILE_INSURANCE -> ProductCodeDto.MOBILE_INSURANCE
    }
}

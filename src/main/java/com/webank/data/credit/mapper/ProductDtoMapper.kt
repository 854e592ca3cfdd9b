/*
 * Maps product code and category enums from the DTO layer to the domain layer.
 */
package com.webank.data.credit.mapper

import com.webank.data.credit.model.ProductCategoryDto
import com.webank.data.credit.model.ProductCodeDto
import com.webank.repo.credit.model.ProductCategory
import com.webank.repo.credit.model.ProductCode

/**
 * This is the one-to-one inverse of toProductCodeDto.
 */
fun ProductCodeDto.toProductCode(): ProductCode {
    return when (this) {
        ProductCodeDto.PERSONAL_LOAN -> ProductCode.PERSONAL_LOAN
        ProductCodeDto.DEBT_CONSOLIDATION_LOAN -> ProductCode.DEBT_CONSOLIDATION_LOAN
        ProductCodeDto.RENEWABLE_LOAN -> ProductCode.RENEWABLE_LOAN
        ProductCodeDto.MOBILE_INSURANCE -> ProductCode.MOBILE_INSURANCE
    }
}

fun ProductCategoryDto.toProductCategory(): ProductCategory {
    return when (this) {
        // Crédit and LOAN both yield CREDIT, and Assurance and INSURANCE both yield INSURANCE, so
        // a domain category cannot be mapped back to one DTO value.
        ProductCategoryDto.Crédit, ProductCategoryDto.LOAN -> ProductCategory.CREDIT
        ProductCategoryDto.Assurance, ProductCategoryDto.INSURANCE -> ProductCategory.INSURANCE
    }
}

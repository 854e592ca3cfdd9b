/*
 * Finds one credit product's details in a given language by searching the partner API's full
 * product list.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toProductCodeDto
import com.webank.data.credit.model.ProductsTypeDetailsDto
import com.webank.repo.credit.model.ProductCode

/**
 * A null list counts as empty; returns the first entry whose id equals the converted code, or null
 * if none match.
 */
internal suspend fun CreditPartnerRepositoryImpl.getProductDetails(
    productCode: ProductCode,
    language: String
): ProductsTypeDetailsDto? = creditApiService
    .getProductDetails(language)
    .orEmpty()
    .firstOrNull { it.productInfo.id == productCode.toProductCodeDto() }

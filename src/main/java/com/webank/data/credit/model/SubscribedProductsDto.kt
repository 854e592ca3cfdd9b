/*
 * Holds one subscribed product, where only productId must be non-null.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

/**
 * Only productCode and category default to null, so the other nullable fields must still be
 * passed.
 */
@Keep
data class SubscribedProductsDto(
    val productId: String,
    val productCode: ProductCodeDto? = null,
    val title: String?,
    val category: ProductCategoryDto? = null,
    val status: String?,
    val coverage: String?,
    val image: String?,
    val type: String?,
    val terminatedDate: String?,
)

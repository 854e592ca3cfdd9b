/*
 * Summarizes one product; productId and category default to null when a caller omits them.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProductDto(
    val description: String,
    val image: String,
    val productId: ProductCodeDto? = null,
    val title: String,
    val category: ProductCategoryDto? = null,
)

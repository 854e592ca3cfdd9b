/*
 * Names a product with its image and a required provider; category and id default to null.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProductInfoDto(
    val category: ProductCategoryDto? = null,
    val name: String,
    val image: String,
    val id: ProductCodeDto? = null,
    val provider: ProviderDto
)

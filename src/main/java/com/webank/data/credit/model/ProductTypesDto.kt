/*
 * Wraps a list of ProductDto entries under the single field productsType.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProductTypesDto(
    val productsType: List<ProductDto>,
)

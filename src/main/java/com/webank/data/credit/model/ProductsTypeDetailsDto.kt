/*
 * Bundles product info, product details and fab into one aggregate with no nullable fields.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProductsTypeDetailsDto(
    val productInfo: ProductInfoDto,
    val productDetails: ProductDetailsDto,
    val fab: FabDto,
)

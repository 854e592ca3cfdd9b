/*
 * Summarizes one product: its category, name, image, code and provider.
 */
package com.webank.repo.credit.model

data class ProductInfo(
    val category: ProductCategory,
    val name: String,
    val image: String,
    val code: ProductCode,
    val provider: Provider
)

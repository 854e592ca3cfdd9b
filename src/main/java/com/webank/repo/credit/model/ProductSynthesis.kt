/*
 * Short product summary: description, image, code, title and category.
 */
package com.webank.repo.credit.model

data class ProductSynthesis(
    val description: String,
    val image: String,
    val productCode: ProductCode,
    val title: String,
    val category: ProductCategory,
)

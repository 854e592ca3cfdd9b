/*
 * Wraps the list of savings products as a single value.
 */
package com.webank.repo.savings.model.product

data class SavingProducts(
    val productList: List<SavingProduct>
)

/*
 * A subscribed contract; only contract number, product code and category are non-null.
 */
package com.webank.repo.credit.model

data class SubscribedProduct(
    val contractNumber: ContractNumber,
    val productCode: ProductCode,
    val title: String?,
    val type: String?,
    val category: ProductCategory,
    val status: String?,
    val coverage: String?,
    val terminatedDate: String?,
    val image: String?
)

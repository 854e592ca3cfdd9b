/*
 * Bundles the detail sections of a product; only disclaimer and documents may be null.
 */
package com.webank.repo.credit.model

data class ProductDetails(
    val disclaimer: String?,
    val advantages: Advantages,
    val howToSubscribe: HowToSubscribe,
    val productFaq: ProductFaq,
    val legalTerms: LegalTerms,
    val documents: Documents?
)

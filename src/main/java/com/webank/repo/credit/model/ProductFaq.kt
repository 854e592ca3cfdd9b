/*
 * Holds an FAQ title, its details text and the list of product questions.
 */
package com.webank.repo.credit.model

data class ProductFaq(
    val faqTitle: String,
    val faqDetails: String,
    val questions: List<ProductQuestion>
)

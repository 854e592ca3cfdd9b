/*
 * Holds a product's detail sections; only disclaimer and documents may be null, the rest are
 * required.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProductDetailsDto(
    val disclaimer: String?,
    val advantages: AdvantagesDto,
    val howToSubscribe: HowToSubscribeDto,
    val faq: ProductFaqDto,
    val legalTerms: LegalTermsDto,
    val documents: DocumentsDto?
)

/*
 * Everything shown for one card insurance: title, code and image, plus one required block per
 * section, from guarantees to assistance.
 */
package com.webank.repo.credit.model

data class CardInsuranceDetails(
    val title: String,
    val code: String,
    val image: String,
    val guarantees: Guarantees,
    val servicesAccess: ServicesAccess,
    val services: Services,
    val faq: InsuranceFaq,
    val documents: Documents,
    val legalTerms: LegalTerms,
    val assistance: Assistance
)

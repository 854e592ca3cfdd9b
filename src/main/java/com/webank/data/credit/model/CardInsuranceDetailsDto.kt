/*
 * Immutable aggregate for one card insurance: a code, title and image, plus nested DTOs for each
 * detail section, none of them nullable.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class CardInsuranceDetailsDto(val code: String,
                                   val title: String,
                                   val image: String,
                                   val guarantees: GuaranteesDto,
                                   val servicesAccess: ServicesAccessDto,
                                   val services: ServicesDto,
                                   val faq: InsuranceFaqDto,
                                   val documents: DocumentsDto,
                                   val legalTerms: LegalTermsDto,
                                   val assistance: AssistanceDto)

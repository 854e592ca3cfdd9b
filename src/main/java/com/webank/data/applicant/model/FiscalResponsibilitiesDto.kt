/*
 * Holds one required tax residence plus optional further ones, defaulting to null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class FiscalResponsibilitiesDto(
    val taxResidenceCountry: TaxResidenceCountryDto,
    val additionalTaxResidences: List<TaxResidenceCountryDto>? = null
)

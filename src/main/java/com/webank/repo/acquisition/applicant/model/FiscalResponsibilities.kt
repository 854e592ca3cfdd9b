/*
 * Tax residences: one required main country, plus an optional list that is null by default.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

@Keep
data class FiscalResponsibilities(
    val taxResidenceCountry: TaxResidenceCountry,
    val additionalTaxResidences: List<TaxResidenceCountry>? = null
)

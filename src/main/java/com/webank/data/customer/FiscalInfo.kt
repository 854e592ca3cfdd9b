/*
 * Tax residence data; both fields are nullable, so readers must handle their absence.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class FiscalInfo(
    val additionalTaxResidences: List<TaxResidenceCountry>?,
    val taxResidenceCountry: TaxResidenceCountry?,
)

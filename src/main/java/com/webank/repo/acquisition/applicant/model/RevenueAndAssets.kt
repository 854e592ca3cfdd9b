/*
 * Immutable set of nullable whole-number amounts and a real-estate ownership flag; each defaults
 * to null when left unset.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

@Keep
data class RevenueAndAssets(
    val annualNetRevenue: Int? = null,
    val financialAssets: Int? = null,
    val isRealEstateOwner: Boolean? = null,
    val realEstateAssets: Int? = null
)

/*
 * Carries revenue and asset amounts as whole numbers; any of them may be null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class RevenueAndAssetsDto(
    val annualNetRevenue: Int?,
    val financialAssets: Int?,
    val isRealEstateOwner: Boolean?,
    val realEstateAssets: Int?
)

/*
 * Product codes: three loan kinds and MOBILE_INSURANCE, kept by @Keep.
 */
package com.webank.repo.credit.model

import androidx.annotation.Keep

@Keep
enum class ProductCode {
    PERSONAL_LOAN,
    DEBT_CONSOLIDATION_LOAN,
    RENEWABLE_LOAN,
    MOBILE_INSURANCE
}

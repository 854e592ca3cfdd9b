/*
 * Enumerates product codes; LoanSynthesisDto.loanCode holds one of these or null.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
enum class ProductCodeDto {
    PERSONAL_LOAN,
    DEBT_CONSOLIDATION_LOAN,
    RENEWABLE_LOAN,
    MOBILE_INSURANCE
}

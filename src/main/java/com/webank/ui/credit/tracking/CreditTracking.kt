/*
 * Maps a product code to the analytics screen tag of its detail page. A null result means that
 * product has no tag.
 */
package com.webank.ui.credit.tracking

import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.repo.credit.model.ProductCode

/**
 * The when has no else branch, so it must cover every ProductCode value. Adding a new value
 * therefore fails to compile until it is mapped here.
 */
internal fun ProductCode.toCreditInsuranceScreenTag(): CreditInsuranceScreenTag? {
    return when(this) {
        ProductCode.PERSONAL_LOAN -> CreditInsuranceScreenTag.PersonalLoanDetailPage
        ProductCode.DEBT_CONSOLIDATION_LOAN -> CreditInsuranceScreenTag.DebtConsolidationLoanDetailPage
        ProductCode.MOBILE_INSURANCE -> CreditInsuranceScreenTag.MobileInsuranceDetailPage
        // Renewable loans get no detail-page tag, so callers must handle a null result.
        ProductCode.RENEWABLE_LOAN -> null
    }
}

/*
 * Declares each credit and insurance page as a data object, typed both as CreditInsuranceScreenTag
 * and as ScreenTag.
 */
package com.webank.analytics.core.model.screen

/** The credit and insurance screens; sealed, so a when over them can be exhaustive. */
sealed interface CreditInsuranceScreenTag : ScreenTag {
    /**
     * Adding a page here breaks every exhaustive when over CreditInsuranceScreenTag until it
     * covers the new object, and removing one breaks any code that names it.
     */
    data object CardInsuranceDetailPage : CreditInsuranceScreenTag
    data object CreditInsuranceHomePage : CreditInsuranceScreenTag
    data object DebtConsolidationLoanConfirmationPage : CreditInsuranceScreenTag
    data object DebtConsolidationLoanDetailPage : CreditInsuranceScreenTag
    data object DebtConsolidationLoanRefusalPage : CreditInsuranceScreenTag
    data object MobileInsuranceConfirmationPage : CreditInsuranceScreenTag
    data object MobileInsuranceDetailPage : CreditInsuranceScreenTag
    data object MobileInsuranceSynthesisPage : CreditInsuranceScreenTag
    data object PersonalLoanConfirmationPage : CreditInsuranceScreenTag
    data object PersonalLoanDetailPage : CreditInsuranceScreenTag
    data object PersonalLoanRefusalPage : CreditInsuranceScreenTag
}

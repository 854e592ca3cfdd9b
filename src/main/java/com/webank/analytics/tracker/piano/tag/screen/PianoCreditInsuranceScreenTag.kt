/*
 * Groups the insurance and credit screen identifiers as sealed singletons, each fixing one tagName
 * string that is passed to PianoScreenTag. Adding a page means adding a data object here, and any
 * exhaustive when over this type then needs a matching branch.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoCreditInsuranceScreenTag(override val tagName: String): PianoScreenTag(tagName) {

    /**
     * This tag string does not use the Insurance_ or Credit_ prefix that the entries below follow.
     */
    data object CreditInsuranceHomePage: PianoCreditInsuranceScreenTag("PlusTab_HomePage")

    data object MobileInsuranceDetailPage : PianoCreditInsuranceScreenTag("Insurance_MobileInsurance_ProductPage")
    data object MobileInsuranceSynthesisPage : PianoCreditInsuranceScreenTag("Insurance_MobileInsurance_SynthesisViewPage")
    data object MobileInsuranceConfirmationPage : PianoCreditInsuranceScreenTag("Insurance_MobileInsurance_ConfirmationPage")
    data object CardInsuranceDetailPage : PianoCreditInsuranceScreenTag("Insurance_CardInsurance_ProductPage")

    /**
     * Each loan product has detail, confirmation and refusal tags.
     */
    data object PersonalLoanDetailPage : PianoCreditInsuranceScreenTag("Credit_PersonalLoan_ProductPage")
    data object PersonalLoanConfirmationPage : PianoCreditInsuranceScreenTag("Credit_PersonalLoan_ConfirmationPage")
    data object PersonalLoanRefusalPage : PianoCreditInsuranceScreenTag("Credit_PersonalLoan_RefusalPage")

    data object DebtConsolidationLoanDetailPage : PianoCreditInsuranceScreenTag("Credit_DebtConsolidationLoan_ProductPage")
    data object DebtConsolidationLoanConfirmationPage : PianoCreditInsuranceScreenTag("Credit_DebtConsolidationLoan_ConfirmationPage")
    data object DebtConsolidationLoanRefusalPage : PianoCreditInsuranceScreenTag("Credit_DebtConsolidationLoan_RefusalPage")

}

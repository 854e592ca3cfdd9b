/*
 * Tracking events for the credit and insurance home screen: a click on the my-products button, or
 * the choice of one of three products.
 */
package com.webank.ui.credit.tracking

internal sealed class CreditInsuranceHomeEvent : CreditInsuranceEvent() {
    internal data object MyProductsButtonClick : CreditInsuranceHomeEvent()
    /**
     * A nested sealed class lets a consumer match any product choice with a single is-check.
     */
    internal sealed class ProductChosen : CreditInsuranceHomeEvent() {
        data object MobileInsurance : ProductChosen()
        data object DebtConsolidationLoan : ProductChosen()
        data object PersonalLoad : ProductChosen()
    }
}

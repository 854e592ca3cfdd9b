package com.webank.ui.payment.beneficiary

/**
 * Search handler that accepts the query string and then discards it.
 */
internal object LoadingBeneficiariesScreenPreviewOnSearch : (String) -> Unit {
    override fun invoke(it: String) {}
}

package com.webank.ui.payment.beneficiary

/**
 * Passed as onSearch in the preview; ignores the searched text.
 */
internal object NoBeneficiaryScreenPreviewOnSearch : Function1<String, Unit> {
    override fun invoke(it: String) {
        // no-op
    }
}

/*
 * Shared String callback that discards its input; used as onSearch.
 */
package com.webank.ui.payment.beneficiary

internal object NoBeneficiaryScreenPreviewLambda2 : Function1<String, Unit> {
    override fun invoke(it: String) {
        // no-op
    }
}

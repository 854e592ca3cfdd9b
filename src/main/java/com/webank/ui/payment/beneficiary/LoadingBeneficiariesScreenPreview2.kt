/*
 * Singleton (String) -> Unit used as onSearch; the search text is ignored.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreview2 : (String) -> Unit {
    override fun invoke(it: String) {}
}

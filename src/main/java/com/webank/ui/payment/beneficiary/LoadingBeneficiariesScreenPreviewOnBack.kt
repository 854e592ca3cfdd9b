/*
 * No-argument back handler whose invocation has no effect at all.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreviewOnBack : () -> Unit {
    override fun invoke() {}
}

/*
 * No-argument dismiss handler; calling it leaves everything as it was.
 */
package com.webank.ui.payment.beneficiary

internal object LoadingBeneficiariesScreenPreviewOnDismiss : () -> Unit {
    override fun invoke() {}
}

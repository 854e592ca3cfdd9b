/*
 * Ignores its PaymentType; ExternalSummaryPreview passes it as SummaryStatesContent's sixth
 * argument.
 */
package com.webank.ui.payment.summary

import com.webank.repo.payment.model.PaymentType

object ExternalSummaryPreviewOnPaymentTypeSelected : (PaymentType) -> Unit {
    override fun invoke(it: PaymentType) = Unit
}

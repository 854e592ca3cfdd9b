/*
 * Ignores its PaymentType; InternalSummaryPreview passes it as SummaryStatesContent's sixth
 * argument.
 */
package com.webank.ui.payment.summary

import com.webank.repo.payment.model.PaymentType

object InternalSummaryPreviewOnPaymentTypeSelected : (PaymentType) -> Unit {
    override fun invoke(it: PaymentType) = Unit
}

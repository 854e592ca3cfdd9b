/*
 * Does nothing when invoked; InternalSummaryPreview passes it as SummaryStatesContent's seventh
 * argument.
 */
package com.webank.ui.payment.summary

object InternalSummaryPreviewOnDismissPaymentTypes : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Does nothing when invoked; ExternalSummaryPreview passes it as SummaryStatesContent's seventh
 * argument.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewOnDismissPaymentTypes : () -> Unit {
    override fun invoke() = Unit
}

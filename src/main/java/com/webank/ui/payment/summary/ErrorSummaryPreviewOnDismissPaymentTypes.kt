/*
 * Does nothing when invoked; ErrorSummaryPreview passes it as SummaryStatesContent's seventh
 * argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewOnDismissPaymentTypes : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Does nothing when invoked; ExternalSummaryPreview passes it as SummaryStatesContent's eighth
 * argument.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewOnPaymentTypePickerClick : () -> Unit {
    override fun invoke() = Unit
}

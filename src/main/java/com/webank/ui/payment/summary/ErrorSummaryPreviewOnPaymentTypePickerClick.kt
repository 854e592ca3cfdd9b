/*
 * Does nothing when invoked; ErrorSummaryPreview passes it as SummaryStatesContent's eighth
 * argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewOnPaymentTypePickerClick : () -> Unit {
    override fun invoke() = Unit
}

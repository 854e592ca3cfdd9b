/*
 * Does nothing when invoked; InternalSummaryPreview passes it as SummaryStatesContent's eighth
 * argument.
 */
package com.webank.ui.payment.summary

object InternalSummaryPreviewOnPaymentTypePickerClick : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Does nothing when invoked; ErrorSummaryPreview passes it as SummaryStatesContent's ninth
 * argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewOnScaDismiss : () -> Unit {
    override fun invoke() = Unit
}

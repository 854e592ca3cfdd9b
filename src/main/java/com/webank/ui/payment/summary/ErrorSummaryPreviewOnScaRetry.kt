/*
 * Does nothing when invoked; ErrorSummaryPreview passes it as SummaryStatesContent's twelfth
 * argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewOnScaRetry : () -> Unit {
    override fun invoke() = Unit
}

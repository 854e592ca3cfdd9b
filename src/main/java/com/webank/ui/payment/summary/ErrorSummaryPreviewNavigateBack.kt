/*
 * Does nothing when invoked; ErrorSummaryPreview passes it as SummaryStatesContent's fourth
 * argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewNavigateBack : () -> Unit {
    override fun invoke() = Unit
}

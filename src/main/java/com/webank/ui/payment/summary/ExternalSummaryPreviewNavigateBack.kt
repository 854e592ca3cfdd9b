/*
 * Does nothing when invoked; ExternalSummaryPreview passes it as SummaryStatesContent's fourth
 * argument.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewNavigateBack : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Does nothing when invoked; InternalSummaryPreview passes it as SummaryStatesContent's fourth
 * argument.
 */
package com.webank.ui.payment.summary

object InternalSummaryPreviewNavigateBack : () -> Unit {
    override fun invoke() = Unit
}

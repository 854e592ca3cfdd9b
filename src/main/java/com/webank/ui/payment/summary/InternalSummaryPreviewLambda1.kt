/*
 * Empty no-argument callback, the first one InternalSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object InternalSummaryPreviewLambda1 : () -> Unit {
    override fun invoke() = Unit
}

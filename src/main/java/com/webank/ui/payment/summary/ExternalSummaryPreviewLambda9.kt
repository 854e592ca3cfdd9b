/*
 * Empty no-argument callback, the ninth one ExternalSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewLambda9 : () -> Unit {
    override fun invoke() = Unit
}

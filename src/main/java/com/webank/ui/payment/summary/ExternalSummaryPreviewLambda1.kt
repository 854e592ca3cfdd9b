/*
 * Empty no-argument callback, the first one ExternalSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewLambda1 : () -> Unit {
    override fun invoke() = Unit
}

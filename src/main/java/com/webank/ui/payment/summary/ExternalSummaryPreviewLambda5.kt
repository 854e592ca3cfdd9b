/*
 * Empty no-argument callback, the fifth one ExternalSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewLambda5 : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Empty no-argument callback, the fourth one ExternalSummaryPreview passes to
 * SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewLambda4 : () -> Unit {
    override fun invoke() = Unit
}

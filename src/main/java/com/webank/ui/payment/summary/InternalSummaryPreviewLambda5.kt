/*
 * Empty no-argument callback, the fifth one InternalSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object InternalSummaryPreviewLambda5 : () -> Unit {
    override fun invoke() = Unit
}

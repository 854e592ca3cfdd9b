/*
 * Empty no-argument callback, the first one ErrorSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewLambda1 : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Ignores its String; the eighth callback ErrorSummaryPreview passes to SummaryStatesContent.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewLambda8 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

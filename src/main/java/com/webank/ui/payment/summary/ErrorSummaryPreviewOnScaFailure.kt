/*
 * Ignores its String; ErrorSummaryPreview passes it as SummaryStatesContent's eleventh argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewOnScaFailure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

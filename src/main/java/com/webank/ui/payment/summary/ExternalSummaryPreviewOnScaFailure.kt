/*
 * Ignores its String; ExternalSummaryPreview passes it as SummaryStatesContent's eleventh
 * argument.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewOnScaFailure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

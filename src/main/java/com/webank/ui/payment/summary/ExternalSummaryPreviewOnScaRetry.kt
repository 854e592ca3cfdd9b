/*
 * Does nothing when invoked; ExternalSummaryPreview passes it as SummaryStatesContent's twelfth
 * argument.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewOnScaRetry : () -> Unit {
    override fun invoke() = Unit
}

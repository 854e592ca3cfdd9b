/*
 * Does nothing when invoked; ExternalSummaryPreview passes it as SummaryStatesContent's fifth
 * argument.
 */
package com.webank.ui.payment.summary

object ExternalSummaryPreviewOnNextClick : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Does nothing when invoked; ErrorSummaryPreview passes it as SummaryStatesContent's fifth
 * argument.
 */
package com.webank.ui.payment.summary

object ErrorSummaryPreviewOnNextClick : () -> Unit {
    override fun invoke() = Unit
}

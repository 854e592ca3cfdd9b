/*
 * Does nothing when invoked; InternalSummaryPreview passes it as SummaryStatesContent's fifth
 * argument.
 */
package com.webank.ui.payment.summary

object InternalSummaryPreviewOnNextClick : () -> Unit {
    override fun invoke() = Unit
}

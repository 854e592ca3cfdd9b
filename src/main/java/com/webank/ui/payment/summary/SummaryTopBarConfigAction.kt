/*
 * Wraps a click callback as a no-argument function object that just calls it.
 */
package com.webank.ui.payment.summary

private class SummaryTopBarConfigAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}

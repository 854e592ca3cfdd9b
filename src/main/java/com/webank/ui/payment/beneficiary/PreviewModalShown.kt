/*
 * A no-op modal-shown callback that the screen preview passes in.
 */
package com.webank.ui.payment.beneficiary

internal object PreviewModalShown : () -> Unit {
    override fun invoke() { }
}

/*
 * A no-op add-click callback that the screen preview passes in.
 */
package com.webank.ui.payment.beneficiary

internal object PreviewAddClick : () -> Unit {
    override fun invoke() { }
}

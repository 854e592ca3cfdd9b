/*
 * A no-op details-confirm callback that the screen preview passes in.
 */
package com.webank.ui.payment.beneficiary

internal object PreviewDetailsConfirm : () -> Unit {
    override fun invoke() { }
}

/*
 * Visibility callback that ignores the Boolean it receives and does nothing.
 */
package com.webank.ui.savings.dashboard.transaction

private object OnVisibleNoOp : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = Unit
}

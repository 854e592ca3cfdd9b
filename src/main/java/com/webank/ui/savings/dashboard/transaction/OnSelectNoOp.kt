/*
 * Callback taking a string that ignores its argument and does nothing.
 */
package com.webank.ui.savings.dashboard.transaction

private object OnSelectNoOp : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

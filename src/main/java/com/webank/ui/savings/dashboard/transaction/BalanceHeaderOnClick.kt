/*
 * Wraps a click callback as a function object that forwards each invocation to it.
 */
package com.webank.ui.savings.dashboard.transaction

/**
 * 转发点击回调 [onClick]。
 */
private class BalanceHeaderOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}

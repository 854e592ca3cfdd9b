/*
 * Click adapter that raises a shared MutableState flag before running the wrapped click.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.runtime.MutableState

/**
 * 将 [visible] 置为 true 并回调 [onClick]。
 */
private class SetVisibleOnClick(
    private val visible: MutableState<Boolean>,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Set first so that onClick already observes the state as true.
        visible.value = true
        onClick()
    }
}

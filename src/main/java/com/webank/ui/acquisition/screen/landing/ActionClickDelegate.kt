/*
 * Wraps a click callback as a Function0, forwarding each invoke to it.
 */
package com.webank.ui.acquisition.screen.landing

private class ActionClickDelegate(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }

}

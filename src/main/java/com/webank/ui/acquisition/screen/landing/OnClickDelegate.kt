/*
 * Wraps a click callback so that each invoke calls it directly.
 */
package com.webank.ui.acquisition.screen.landing

private class OnClickDelegate(private val onClick : () -> Unit) : Function0<Unit> { override fun invoke() {
    onClick()
}
}

/*
 * Adapts a click callback to Function0 and calls it on each invoke.
 */
package com.webank.ui.acquisition.screen.landing

private class DelegatedClick (private val onClick : () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }

}

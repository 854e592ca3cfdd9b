/*
 * Wraps a callback as a named function object that forwards each call unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

private class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = action()
}

/*
 * Wraps onClick in a function object and calls it on each invocation.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class DefaultContentAction2(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke(): Unit {
        onClick()
    }
}

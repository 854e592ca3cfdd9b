/*
 * A zero-argument function object whose invocation does nothing at all.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class DefaultContentNoOp : () -> Unit {
    override fun invoke(): Unit {
            }
}

/*
 * Shared singleton callback whose invocation deliberately does nothing at all.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        /* No-op */
    }
}

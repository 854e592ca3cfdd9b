/*
 * Singleton no-argument callback with an empty body, passed by preview content.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal object PreviewNoOp1 : () -> Unit {
    override fun invoke() {
    }
}

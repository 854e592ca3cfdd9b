/*
 * Singleton string handler that discards its argument, used by preview content.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal object PreviewStringHandler : (String) -> Unit {
    override fun invoke(text: String) {
    }
}

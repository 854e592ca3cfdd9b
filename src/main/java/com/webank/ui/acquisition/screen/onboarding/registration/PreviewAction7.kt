/*
 * A preview handler taking no arguments and performing no action.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class PreviewAction7 : () -> Unit {
    override fun invoke(): Unit {
            }
}

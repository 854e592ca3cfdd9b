/*
 * Takes a String and ignores it, so the preview has an inert one-argument handler.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class PreviewEmailAction : Function1<String, Unit> {
    override fun invoke(it: String): Unit {
            }
}

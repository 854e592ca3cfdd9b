/*
 * Wraps a click callback and forwards each invocation to it unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class ContactSectionOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

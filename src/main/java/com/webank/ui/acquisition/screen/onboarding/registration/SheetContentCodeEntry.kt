/*
 * Forwards each entered email code unchanged to onCodeEntered.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

private class SheetContentCodeEntry(
    private val onCodeEntered: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(emailCode: String) = onCodeEntered(emailCode)
}

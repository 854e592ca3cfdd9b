/*
 * Forwards each passcode it receives unchanged to onPasscodeEntered.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

private class PasscodeViewInput(
    private val onPasscodeEntered: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(passcode: String) {
        onPasscodeEntered(passcode)
    }
}

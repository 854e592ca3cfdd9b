/*
 * Chooses a click action based on the enabled flag captured at construction.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

private class EmailHintTextClick(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val sheetAction: () -> Unit,
    private val totalCheckEmail: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // When enabled, only onClick runs. Otherwise sheetAction runs first and then
        // totalCheckEmail, never onClick.
        if (enabled) onClick() else {
            sheetAction()
            totalCheckEmail()
        }
    }
}

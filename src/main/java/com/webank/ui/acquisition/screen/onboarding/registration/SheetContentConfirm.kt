/*
 * Invoking it simply runs onConfirm once.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

private class SheetContentConfirm(
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() = onConfirm()
}

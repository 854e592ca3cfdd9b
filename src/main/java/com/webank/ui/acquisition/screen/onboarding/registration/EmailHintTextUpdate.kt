/*
 * Holds four arguments and, when invoked as a composable, calls EmailHintText with them in the
 * same order.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable

private class EmailHintTextUpdate(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val sheetAction: () -> Unit,
    private val totalCheckEmail: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = EmailHintText(enabled, onClick, sheetAction, totalCheckEmail)
}

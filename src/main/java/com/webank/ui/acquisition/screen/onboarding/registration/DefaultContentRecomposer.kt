/*
 * Holds the inputs of the check-email content and, when invoked as a composable, hands them all to
 * DefaultContent in a single call.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable

private class DefaultContentRecomposer(
    private val email: String,
    private val enabled: Boolean,
    private val showHint: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onHintClick: () -> Unit,
    private val onSheetAction: () -> Unit,
    private val onSheetSubmit: () -> Unit,
    private val onSheetCancel: () -> Unit,
    private val optionalCount: Int?,
) : @Composable () -> Unit {
    /**
     * DefaultContent expects optionalCount third, after enabled and before showHint, unlike the
     * field order. The callbacks keep their relative order.
     */
    @Composable
    override fun invoke() = DefaultContent(
        email,
        enabled,
        optionalCount,
        showHint,
        onPrimaryClick,
        onSecondaryClick,
        onHintClick,
        onSheetAction,
        onSheetSubmit,
        onSheetCancel,
    )
}

/*
 * Captures the passcode status, the sheet state and two callbacks. When invoked as a composable,
 * it renders PasscodeView with them in that same order, so one object can stand in as composable
 * content.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.webank.domain.core.passcode.PassCodeStatus

private class PasscodeViewUpdate(
    private val status: PassCodeStatus,
    private val sheetState: ModalBottomSheetState,
    private val onPasscodeEntered: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PasscodeView(status, sheetState, onPasscodeEntered, onDismiss)
}

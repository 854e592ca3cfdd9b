/*
 * Wraps the passcode view's inputs in an object so a bottom-sheet body can be built once and drawn
 * later. Calling it as a function renders PasscodeView with the stored status, sheet state and
 * callbacks.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.webank.domain.core.passcode.PassCodeStatus

internal class CheckEmailPasscodeSheetContent(
        private val passCodeStatus: PassCodeStatus,
        private val sheetState: ModalBottomSheetState,
        private val onTextChanged: (String) -> Unit,
        private val onSheetDismiss: () -> Unit
) {
        @Composable
        operator fun invoke(columnScope: ColumnScope) {
                PasscodeView(
                        passCodeStatus = passCodeStatus,
                        sheetState = sheetState,
                        onTextChanged = onTextChanged,
                        onSheetDismiss = onSheetDismiss
                )
        }
}

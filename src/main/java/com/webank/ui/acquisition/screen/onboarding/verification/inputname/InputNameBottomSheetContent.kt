/*
 * Builds the content of a modal bottom sheet. The constructor holds the applicant data, the
 * name-change callbacks and the sheet controls. invoke wraps these into confirm, hide and dismiss
 * handlers and passes everything to DefaultContent inside a Box padded at the bottom. The sheet's
 * visibility is held in two places, isSheetVisibleState and sheetState, and both the hide handler
 * and the dismiss handler receive both of them.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class InputNameBottomSheetContent(
    private val applicantInfo: InputApplicantInfoUiModel,
    private val onFirstNameChange: (String) -> Unit,
    private val onMiddleNameChange: (String) -> Unit,
    private val onLastNameChange: (String) -> Unit,
    private val onSubmit: (IdentityUpdateRequestData) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val isSheetVisibleState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // This is rebuilt on every recomposition from the fields of this instance, so it always
        // reads the applicantInfo passed to the constructor.
        val onConfirm = InputNameConfirmLambda(
            onSubmit = onSubmit,
            applicantInfo = applicantInfo
        )

        val onSheetHide = InputNameSheetHideLambda(
            keyboardController = keyboardController,
            isSheetVisibleState = isSheetVisibleState,
            coroutineScope = coroutineScope,
            sheetState = sheetState
        )
        // Hides the keyboard if a controller is present and clears the visibility flag at once. It
        // then runs the suspending sheetState.hide() inside coroutineScope, because a plain
        // callback cannot call it directly.
        val onDismissSheet: () -> Unit = {
            keyboardController?.hide()
            isSheetVisibleState.value = false
            coroutineScope.launch {
                sheetState.hide()
            }
        }

        // Only the bottom part of innerPadding is applied, so the top and side insets have no
        // effect here.
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            DefaultContent(
                applicantInfo = applicantInfo,
                onConfirm = onConfirm,
                onSheetHide = onSheetHide,
                onDismissSheet = onDismissSheet,
                onFirstNameChange = onFirstNameChange,
                onMiddleNameChange = onMiddleNameChange,
                onLastNameChange = onLastNameChange
            )
        }
    }
}

/*
 * Lays out the transfer form body: a themed box, padded by the scaffold's inner padding, holds
 * TransferContentStateContents. That composable gets the current state value plus one handler
 * object per user action. All handlers share the view model, and the sheet handler also takes the
 * coroutine scope and sheet state. Handlers that change the state read viewModel.uiState when
 * invoked, while the confirm handler reads the State holder passed in here.
 */
package com.webank.ui.payment.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.webank.androidapp.ui.component.getThemeColor
import com.webank.design_system.foundation.BFBTheme

import kotlinx.coroutines.CoroutineScope

internal class TransferScreenContent(
    private val uiState: State<FillTransferInformationState>,
    private val title: String,
    private val onBack: () -> Unit,
    private val viewModel: FillTransferInformationViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onConfirm: (String, String, Boolean, String) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .background(
                    color = getThemeColor(BFBTheme),
                    shape = RectangleShape,
                )
                .padding(innerPadding)
        ) {
            // Handler objects are created anew on each recomposition and hold only references, so
            // none carries data from one call to the next. The title also serves as the confirm
            // handler's default reason.
            TransferContentStateContents(
                uiState = uiState.value,
                title = title,
                resetFormAction = ResetFormAction(viewModel),
                modifyReasonAction = ModifyReasonAction(scope, viewModel, sheetState),
                amountValueChanged = AmountValueChanged(viewModel),
                amountEditingChanged = AmountEditingChanged(viewModel),
                confirmTransferAction = ConfirmTransferAction(uiState, viewModel, onConfirm, title),
                showCalendarAction = ShowCalendarAction(viewModel),
                transferDateSelected = TransferDateSelected(viewModel),
                onBack = onBack,
            )
        }
    }
}

package com.webank.ui.payment.beneficiary

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Shows BeneficiariesScreen in the Empty state with no action result. Every callback ignores its
 * input, so nothing in the preview changes state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NoBeneficiaryScreenPreview() {
    // The scaffold and sheet states are remembered, so this only runs inside composition.
    BeneficiariesScreen(
        state = BeneficiariesState.Empty(null),
        snackbarHostState = rememberScaffoldState(),
        onUpdate = NoBeneficiaryScreenPreviewLambda1,
        onBankClicked = NoBeneficiaryScreenPreviewLambda2,
        onBack = NoBeneficiaryScreenPreviewLambda3,
        onModalButtonRemove = NoBeneficiaryScreenPreviewLambda4,
        onModalButtonModify = NoBeneficiaryScreenPreviewLambda5,
        onDismiss = NoBeneficiaryScreenPreviewLambda6,
        onCancelRemove = NoBeneficiaryScreenPreviewLambda7,
        onRemoveBeneficiary = NoBeneficiaryScreenPreviewLambda8,
        onPreview = NoBeneficiaryScreenPreviewLambda9,
        modalSheetState = rememberModalBottomSheetState(),
        onOpenDialog = {
        },
        onClosedDialog = {
        },
        onChangeAlias = NoBeneficiaryScreenPreviewLambda12,
    )
}

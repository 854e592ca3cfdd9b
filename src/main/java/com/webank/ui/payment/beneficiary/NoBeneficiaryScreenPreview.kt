package com.webank.ui.payment.beneficiary

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Shows BeneficiariesContent in the Empty state with no action result. Every callback ignores its
 * input, so nothing in the preview changes state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NoBeneficiaryScreenPreview() {
    // The scaffold and sheet states are remembered, so this only runs inside composition.
    BeneficiariesContent(
        state = BeneficiariesState.Empty(null),
        scaffoldState = rememberScaffoldState(),
        onError = NoBeneficiaryScreenPreview1,
        onSearch = NoBeneficiaryScreenPreviewLambda2,
        onBack = NoBeneficiaryScreenPreviewLambda3,
        onAccountSelected = NoBeneficiaryScreenPreviewLambda4,
        onDeleteClick = NoBeneficiaryScreenPreviewLambda5,
        onDeleteConfirm = NoBeneficiaryScreenPreviewLambda6,
        onTransfer = NoBeneficiaryScreenPreviewLambda7,
        onInfoDismiss = NoBeneficiaryScreenPreviewLambda8,
        onAddClick = NoBeneficiaryScreenPreviewLambda9,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = {
        },
        onShow = {
        },
        onAccountsSelected = NoBeneficiaryScreenPreviewLambda12,
    )
}

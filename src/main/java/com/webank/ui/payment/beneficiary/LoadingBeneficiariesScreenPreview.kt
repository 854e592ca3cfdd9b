package com.webank.ui.payment.beneficiary

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Opt-in is required because rememberModalBottomSheetState is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoadingBeneficiariesScreenPreview() {
    // Shows the screen in Loading state with every callback a no-op, so taps change nothing.
    // Scaffold and sheet states are remembered, so they must be created inside composition and
    // persist across recompositions.
    BeneficiariesScreen(
        state = BeneficiariesState.Loading,
        scaffoldState = rememberScaffoldState(),
        onAddBeneficiary = LoadingBeneficiariesScreenPreview1,
        onDeleteBeneficiary = LoadingBeneficiariesScreenPreview2,
        onBeneficiarySummary = LoadingBeneficiariesScreenPreview3,
        onSelectBeneficiary = LoadingBeneficiariesScreenPreview4,
        onEditBeneficiary = LoadingBeneficiariesScreenPreview5,
        onProceedPayment = LoadingBeneficiariesScreenPreview6,
        onCancelPayment = LoadingBeneficiariesScreenPreview7,
        onGoHome = LoadingBeneficiariesScreenPreview8,
        onClose = LoadingBeneficiariesScreenPreview9,
        bottomSheetState = rememberModalBottomSheetState(),
        onDismissSheet = LoadingBeneficiariesScreenPreview10,
        onConfirmSheet = LoadingBeneficiariesScreenPreview11,
        onAccountSelected = LoadingBeneficiariesScreenPreview12
    )
}

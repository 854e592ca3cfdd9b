/*
 * Renders the beneficiaries content in its Loading state, with fixed callbacks and freshly
 * remembered scaffold and sheet states. Each handler passed to BeneficiariesContent is a stateless
 * singleton object rather than an inline lambda. The handlers shown here have empty bodies, so
 * taps, search input and sheet events change nothing on screen.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Opt-in is needed because rememberModalBottomSheetState belongs to the experimental Material 3
 * API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoadingBeneficiariesScreenPreview() {
    // Scaffold state comes from the Material library and sheet state from Material 3, and both are
    // remembered across recompositions.
    BeneficiariesContent(
        state = BeneficiariesState.Loading,
        scaffoldState = rememberScaffoldState(),
        onError = LoadingBeneficiariesScreenPreviewOnError,
        onSearch = LoadingBeneficiariesScreenPreviewOnSearch,
        onBack = LoadingBeneficiariesScreenPreviewOnBack,
        onAccountSelected = LoadingBeneficiariesScreenPreviewOnAccountSelected,
        onDeleteClick = LoadingBeneficiariesScreenPreviewOnDeleteClick,
        onDeleteConfirm = LoadingBeneficiariesScreenPreviewOnDeleteConfirm,
        onTransfer = LoadingBeneficiariesScreenPreviewOnTransfer,
        onInfoDismiss = LoadingBeneficiariesScreenPreviewOnInfoDismiss,
        onAddClick = LoadingBeneficiariesScreenPreviewOnAddClick,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = LoadingBeneficiariesScreenPreviewOnDismiss,
        onShow = LoadingBeneficiariesScreenPreviewOnShow,
        onAccountsSelected = LoadingBeneficiariesScreenPreviewOnAccountsSelected
    )
}

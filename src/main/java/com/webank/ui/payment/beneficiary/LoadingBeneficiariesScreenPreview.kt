/*
 * Composable that renders BeneficiariesContent in the Loading state with freshly remembered
 * scaffold and bottom-sheet states. Every event handler is a no-op singleton from this package, so
 * no interaction changes anything.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The opt-in is needed because rememberModalBottomSheetState is experimental Material3 API;
 * without it compilation fails.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoadingBeneficiariesScreenPreview() {
    // Text handlers such as onSearch take a String, account handlers take AccountUiModel.External,
    // and the rest take no argument, matching each object's function type.
    BeneficiariesContent(
        state = BeneficiariesState.Loading,
        scaffoldState = rememberScaffoldState(),
        onError = LoadingBeneficiariesScreenPreview1,
        onSearch = LoadingBeneficiariesScreenPreview2,
        onBack = LoadingBeneficiariesScreenPreview3,
        onAccountSelected = LoadingBeneficiariesScreenPreview4,
        onDeleteClick = LoadingBeneficiariesScreenPreview5,
        onDeleteConfirm = LoadingBeneficiariesScreenPreview6,
        onTransfer = LoadingBeneficiariesScreenPreview7,
        onInfoDismiss = LoadingBeneficiariesScreenPreview8,
        onAddClick = LoadingBeneficiariesScreenPreview9,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = LoadingBeneficiariesScreenPreview10,
        onShow = LoadingBeneficiariesScreenPreview11,
        onAccountsSelected = LoadingBeneficiariesScreenPreview12
    )
}

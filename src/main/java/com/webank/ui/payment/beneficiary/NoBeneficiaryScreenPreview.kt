/*
 * Builds the empty beneficiaries screen by calling BeneficiariesContent once with fixed inputs. It
 * passes an Empty state, newly remembered scaffold and bottom-sheet states, and callbacks that are
 * mostly singleton objects declared elsewhere in this package, plus two inline empty lambdas for
 * dismiss and show.
 */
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
    // Both remember calls keep the same scaffold and sheet state objects across recompositions, so
    // any state the content changes on them survives redraws of this preview.
    BeneficiariesContent(
        state = BeneficiariesState.Empty(null),
        scaffoldState = rememberScaffoldState(),
        onError = NoBeneficiaryScreenPreviewOnError,
        onSearch = NoBeneficiaryScreenPreviewOnSearch,
        onBack = NoBeneficiaryScreenPreviewOnBack,
        onAccountSelected = NoBeneficiaryScreenPreviewOnAccountSelected,
        onDeleteClick = NoBeneficiaryScreenPreviewOnDeleteClick,
        onDeleteConfirm = NoBeneficiaryScreenPreviewOnDeleteConfirm,
        onTransfer = NoBeneficiaryScreenPreviewOnTransfer,
        onInfoDismiss = NoBeneficiaryScreenPreviewOnInfoDismiss,
        onAddClick = NoBeneficiaryScreenPreviewOnAddClick,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = {
        },
        onShow = {
        },
        onAccountsSelected = NoBeneficiaryScreenPreviewOnAccountsSelected,
    )
}

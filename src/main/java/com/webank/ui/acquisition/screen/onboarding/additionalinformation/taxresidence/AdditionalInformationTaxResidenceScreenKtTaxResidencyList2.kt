/*
 * Composable wrapper around TaxResidencyList. It takes the select, add and delete callbacks in
 * that order but passes them positionally as delete, add, select, so TaxResidencyList's parameter
 * order must match.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.ui.acquisition.component.TaxResidence

class AdditionalInformationTaxResidenceScreenKtTaxResidencyList2(
    private val modifier: Modifier,
    private val residences: List<TaxResidence>,
    private val onResidenceSelect: (TaxResidence) -> Unit,
    private val onAddClick: () -> Unit,
    private val onResidenceDelete: (TaxResidence) -> Unit,
) {
    @Composable
    operator fun invoke() = TaxResidencyList(modifier, residences, onResidenceDelete, onAddClick, onResidenceSelect)
}

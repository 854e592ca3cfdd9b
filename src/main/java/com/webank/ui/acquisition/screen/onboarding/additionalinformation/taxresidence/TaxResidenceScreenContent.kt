/*
 * Builds the tax-residence screen body as a composable lambda that takes inner padding, applies it
 * to a Box, and passes every flag and callback to DefaultContent unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.ui.acquisition.component.TaxResidence

private fun taxResidenceScreenContent(
    taxResidences: List<TaxResidence>,
    isAddEnabled: Boolean,
    isEditable: Boolean,
    onSelfCertifiedChange: (Boolean) -> Unit,
    onResidenceEdit: (TaxResidence) -> Unit,
    onResidenceDelete: (TaxResidence) -> Unit,
    onAddClick: () -> Unit,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onCountryPickerClick: () -> Unit
): @Composable (PaddingValues) -> Unit {
    // The lambda captures the list, flags and callbacks given to this call, so showing new values
    // needs a fresh lambda.
    return { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // isAddEnabled is passed on as addEnabled; every other argument keeps its name.
            DefaultContent(
                taxResidences = taxResidences,
                addEnabled = isAddEnabled,
                isEditable = isEditable,
                onSelfCertifiedChange = onSelfCertifiedChange,
                onResidenceEdit = onResidenceEdit,
                onResidenceDelete = onResidenceDelete,
                onAddClick = onAddClick,
                onNextClick = onNextClick,
                onBackClick = onBackClick,
                onInfoClick = onInfoClick,
                onCountryPickerClick = onCountryPickerClick
            )
        }
    }
}

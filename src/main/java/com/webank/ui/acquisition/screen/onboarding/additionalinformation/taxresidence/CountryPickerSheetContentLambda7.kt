/*
 * Holds the seven values that CountryPickerSheetContent needs, so the sheet body can be passed
 * around as a parameterless composable and drawn later.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import com.webank.ui.acquisition.component.TaxResidence

internal class CountryPickerSheetContentLambda7(
    val allCountries: List<TaxResidence>,
    val selectedCountries: List<TaxResidence>,
    val onClose: () -> Unit,
    val onDismiss: () -> Unit,
    val onExpandedChange: (Boolean) -> Unit,
    val onSelectionChanged: (List<TaxResidence>) -> Unit,
    val isExpanded: Boolean,
) {
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match the callee's parameters. Swapping
        // onClose and onDismiss would still compile but would wire the wrong callbacks.
        CountryPickerSheetContent(
            allCountries,
            selectedCountries,
            onClose,
            onDismiss,
            onExpandedChange,
            onSelectionChanged,
            isExpanded,
        )
    }
}

/*
 * Forwards focusRequester, onDismiss, onContinue, taxResidences, onCityTextChanged and enabled
 * unchanged to DefaultContent. No focus-lost callback is among the values it passes.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.webank.ui.acquisition.component.TaxResidence

@Composable
private fun DefaultContentSheet(
    focusRequester: FocusRequester,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    taxResidences: List<TaxResidence>,
    onCityTextChanged: (String, TaxResidence) -> Unit,
    enabled: Boolean,
) {
    DefaultContent(
        focusRequester = focusRequester,
        onDismiss = onDismiss,
        enabled = enabled,
        onContinue = onContinue,
        taxResidences = taxResidences,
        onCityTextChanged = onCityTextChanged
    )
}

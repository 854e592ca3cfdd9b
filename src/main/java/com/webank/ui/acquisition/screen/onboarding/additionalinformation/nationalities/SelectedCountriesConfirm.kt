/*
 * Confirm action: passes the current selected countries to onConfirm, then calls onDismiss; the
 * list is read when invoked, not at construction.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country

internal class SelectedCountriesConfirm(
    private val selectedCountries: MutableState<List<Country>>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (List<Country>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onConfirm(selectedCountries.value)
        onDismiss()
    }
}

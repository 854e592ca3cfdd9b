/*
 * Previews the tax residence bottom sheet with local remembered state: a list of selected
 * residences and a privacy checkbox flag, which the add, remove and checkbox lambdas edit, while
 * the other callbacks do nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence

@Composable
fun TaxResidenceScreenPreview() {
	// Starts with a single Italy entry that has a tax id. It is held as a State object rather than
	// a delegate, so the lambdas below can read and write value.
	val selectedTaxResidences = remember { mutableStateOf(listOf(TaxResidence(Country.ITALY, taxId = "1111111111111111"))) }
	// Remembered state, so assigning it keeps the value and recomposes the preview.
	var isTaxPrivacyChecked by remember { mutableStateOf(false) }
	val possibleTaxResidences = listOf(TaxResidence(Country.FRANCE, false), TaxResidence(Country.ITALY), TaxResidence(Country.SPAIN))
	// The update lambda drops any entry with the same country and appends the new one, so updating
	// Italy in [Italy] gives [new Italy] and never a duplicate. The remove lambda subtracts the
	// first equal entry.
	TaxResidenceBottomSheet(
		selectedTaxResidences.value,
		possibleTaxResidences,
		isTaxPrivacyChecked,
		true,
		{},
		remember(selectedTaxResidences) { { taxResidence: TaxResidence -> selectedTaxResidences.value = selectedTaxResidences.value.filter { it.country != taxResidence.country } + taxResidence } },
		remember(selectedTaxResidences) { { taxResidence: TaxResidence -> selectedTaxResidences.value -= taxResidence } },
		{ isChecked: Boolean ->
			isTaxPrivacyChecked = isChecked
			// reassigning the state makes the preview recompose with the new flag
			selectedTaxResidences.value = selectedTaxResidences.value.toList()
		},
		{},
		{},
		{},
		{}
	)
}

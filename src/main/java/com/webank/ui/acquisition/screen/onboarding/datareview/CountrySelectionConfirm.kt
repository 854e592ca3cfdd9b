/*
 * Confirms a country selection by passing the current countries state to the view model under the
 * given sheet type. It then calls the taxation callback for the tax sheet and the other callback
 * for any other sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country

internal class CountrySelectionConfirm(
    private val viewModel: DataReviewViewModel,
    private val countriesState: MutableState<List<Country>>,
    private val screen: EditBottomSheetScreen,
    private val onTaxationSelected: () -> Unit,
    private val onOtherSelected: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The view model is called first, before either callback runs.
        viewModel.updateSelectedItems(countries = countriesState.value, typeValue = screen)

        if (screen == EditBottomSheetScreen.SheetCountryTaxation) {
            onTaxationSelected()
        } else {
            onOtherSelected()
        }
    }
}

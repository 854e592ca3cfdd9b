/*
 * Handles a picked commune by first running the caller's callback and then storing that commune in
 * the view model as the city-of-birth selection.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.repo.acquisition.geogov.models.Commune

internal class CommuneSelected(
    private val viewModel: DataReviewViewModel,
    private val onSelected :() -> Unit)
    : Function2<Commune, Int, Unit> {
    override fun invoke(item: Commune, index: Int) {
        onSelected()
        viewModel.updateSelectedItems(subItem = item, typeValue = EditBottomSheetScreen.SheetCityOfBirth)
    }

}

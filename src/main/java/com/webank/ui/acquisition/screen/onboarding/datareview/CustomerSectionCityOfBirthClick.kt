/*
 * Click callback that picks a city-of-birth sheet based on the entered country, stores it in the
 * shared sheet state and reports it to the caller.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.webank.repo.acquisition.model.Country

private class CustomerSectionCityOfBirthClick(
    private val country: State<String>,
    private val sheet: MutableState<EditBottomSheetScreen>,
    private val onSheetSelected: (EditBottomSheetScreen, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The sheet is chosen by exact string match: a country equal to Country.FRANCE.country
        // gives SheetCityOfBirth, while any other value, including an empty one, gives
        // SheetCityOfBirthText. Unlike the other sheet clicks, this runs synchronously, with no
        // coroutine scope. Both branches pass false to onSheetSelected.
        if (country.value == Country.FRANCE.country) {
            val target = EditBottomSheetScreen.SheetCityOfBirth
            sheet.value = target
            onSheetSelected(target, false)
        } else {
            val target = EditBottomSheetScreen.SheetCityOfBirthText
            sheet.value = target
            onSheetSelected(target, false)
        }
    }
}

/*
 * Handles a tap on a single-country card. It records the chosen index and item, passes the
 * matching country to DataReviewViewModel and closes the sheet through onDismiss. Calls with
 * selected false change nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

/**
 * Selection handler for single-country selection.
 *
 * Updates the selected state, passes the matching value to [DataReviewViewModel]
 * and invokes the provided dismiss callback.
 */
internal class SingleCountrySelect(
    private val selectedIndex: Ref.IntRef,
    private val selectedIndexState: MutableState<Int>,
    private val selectedItemState: MutableState<Any?>,
    private val items: List<Any?>,
    private val viewModel: DataReviewViewModel,
    private val selectedValuesState: State<List<Country>?>,
    private val screen: EditBottomSheetScreen,
    private val onDismiss: () -> Unit
) : (Int, Boolean, Any?) -> Unit {
    override fun invoke(
        index: Int,
        selected: Boolean,
        item: Any?
    ) {
        if (selected) {
            selectedIndex.element = index
            selectedIndexState.value = index
            selectedItemState.value = item

            // items and selectedValuesState are read as parallel lists, so an item at position 2
            // in items picks the country at position 2. The item must therefore be present in
            // items.
            val valueIndex = items.indexOf(item)

            val dataReviewViewModel = viewModel
            val current = Country::class.java.cast(item)
            val value = selectedValuesState.value
            val country = value?.get(valueIndex)
            // When the values list or that entry is null, null is sent to the view model instead
            // of a one-element list.
            val list =
                if (value != null && country != null) listOf(country) else null
            dataReviewViewModel.updateSelectedItems(countries = list, typeValue = screen)
            onDismiss()
            return
        }
    }
}

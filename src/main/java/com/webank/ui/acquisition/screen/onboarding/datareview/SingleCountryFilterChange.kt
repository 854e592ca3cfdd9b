package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Filter change handler for single-country selection.
 *
 * Filters the available options based on search query and updates the selected index
 * to retain consistency with the current selection state.
 */
internal class SingleCountryFilterChange(
    private val valueState: MutableState<String>,
    private val filter: ((String, Any?) -> Boolean)?,
    private val options: List<Any?>,
    private val filteredState: MutableState<List<Any?>>,
    private val selectedState: State<Any?>,
    private val selectedIndexState: MutableState<Int>
) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
        // With no filter, only the text is stored. filteredState and the selected index keep their
        // previous values.
        if (filter != null) {
            val result = mutableListOf<Any?>()
            for (item in options) {
                if (filter.invoke(value, item)) {
                    result.add(item)
                }
            }
            filteredState.value = result

            if (selectedState.value != null) {
                // This finds the position of the selection in the filtered list, or -1 if the
                // filter hid it. For example, filtering [A, B, C] to [B, C] moves a selected C
                // from 2 to 1.
                var idx = 0
                for (item in result) {
                    if (item == selectedState.value) {
                        selectedIndexState.value = idx
                        return
                    }
                    idx++
                }
                selectedIndexState.value = -1
            }
        }
    }
}

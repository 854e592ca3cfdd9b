/*
 * Applies a card click to the selection: deselections are ignored. A selection stores the index in
 * both holders and stores the country, then reports the country's position in items.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

class CountrySheetSelectionHandler(
    private val selectedIndexRef: Ref.IntRef,
    private val selectedIndexState: MutableState<Int>,
    private val selectedItemState: MutableState<Country?>,
    private val items: List<Country>,
    private val onSelect: (Int) -> Unit
) : Function3<Int, Boolean, Country, Unit> {
    override fun invoke(index: Int, selected: Boolean, item: Country) {
        if (selected) {
            selectedIndexRef.element = index
            selectedIndexState.value = index
            selectedItemState.value = item
            // Found by equality rather than reusing the card index; -1 if the country is not in
            // items.
            val indexOf = items.indexOf(item)
            onSelect(indexOf)
        }
    }
}

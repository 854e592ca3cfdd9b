/*
 * Reacts to a country card's toggle and ignores deselection. On selection it records the index in
 * both the ref and the state and stores the item. It then maps the item through items to the entry
 * at the same position in values, passes that to onSelect, and dismisses.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

class CountrySelectionHandler(
    private val indexRef: Ref.IntRef,
    private val selectedIndexState: MutableState<Int>,
    private val selectedItemState: MutableState<Country?>,
    private val items: List<Country>,
    private val onSelect: (Country) -> Unit,
    private val values: List<Country>,
    private val onDismiss: () -> Unit
) : (Int, Boolean, Country) -> Unit {
    override fun invoke(index: Int, isSelected: Boolean, item: Country) {
        if (isSelected) {
            indexRef.element = index
            selectedIndexState.value = index
            selectedItemState.value = item

            // items and values are read as parallel lists. An item missing from items gives -1,
            // and values[-1] throws.
            val originalIndex = items.indexOf(item)
            val selectedValue = values[originalIndex]
            onSelect(selectedValue)
            onDismiss()
        }
    }
}

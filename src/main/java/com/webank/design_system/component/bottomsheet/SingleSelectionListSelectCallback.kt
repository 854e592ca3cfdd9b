/*
 * Handles a row's selection change by writing the chosen index to both a plain Ref and observable
 * state, and the chosen item to state.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.runtime.MutableState
import com.webank.design_system.component.display.Country
import kotlin.jvm.internal.Ref

private class SingleSelectionListSelectCallback(
    private val selectedIndex: Ref.IntRef,
    private val selectedIndexState: MutableState<Int>,
    private val selectedItemState: MutableState<Any?>,
    private val items: List<Country>
) : (Int, Boolean, Any?) -> Unit {
    override fun invoke(index: Int, selected: Boolean, item: Any?) {
        // Deselection events are ignored, so the previous index and item stay set.
        if (selected) {
            // The ref and the state get the same index, so readers of either see the same value.
            selectedIndex.element = index
            selectedIndexState.value = index
            selectedItemState.value = item
            // Results are unused; the cast still rejects items that are not countries.
            items.indexOf(item)
            // If this cast fails, the three writes above have already been applied.
            item as Country
        }
    }
}

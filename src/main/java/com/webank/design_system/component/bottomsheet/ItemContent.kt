/*
 * Renders one row of a lazy multi-selection list as a composable function object. The description
 * flag picks between two row composables, and both get the same state, item list, row index and
 * selection callback.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.design_system.component.display.MultiSelectionListItemContent

internal class ItemContent(private val items: List<SimpleSelectionData>,
    private val state: MultiSelectionBottomSheetState,
    private val description: Boolean,
    private val onSelectionChange: (Int) -> Unit) : @Composable LazyItemScope.(item: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, item: Int) {
        if (description) {
            MultiSelectionListItemContent.Description(
                state = state,
                index = item,
                items = items,
                onSelectionChange = onSelectionChange
            )
        } else {
            MultiSelectionListItemContent(
                state = state,
                index = item,
                items = items,
                onSelectionChange = onSelectionChange
            )
        }
    }
}

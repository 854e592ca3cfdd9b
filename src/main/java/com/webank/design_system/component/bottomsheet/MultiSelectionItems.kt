/*
 * Fills a lazy column with multi-selection rows through extension functions from
 * MultiSelectionListItemContent.instance, which the with block brings into scope.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import com.webank.design_system.component.display.MultiSelectionListItemContent

internal class MultiSelectionItems(private val items: List<SimpleSelectionData>,
    private val state: MultiSelectionBottomSheetState,
    private val description: Boolean,
    private val onSelectionChange: (Int) -> Unit) : LazyListScope.() -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = with(
        MultiSelectionListItemContent.instance
    ) {
        // The description flag chooses description rows or plain item rows; both get the same
        // state, items and callback, and unlike ItemContent no row index is passed.
        if (description) {
            lazyColumn.description(
                state = state,
                items = items,
                onSelectionChange = onSelectionChange
            )
        } else {
            lazyColumn.item(
                state = state,
                items = items,
                onSelectionChange = onSelectionChange
            )
        }
    }
}

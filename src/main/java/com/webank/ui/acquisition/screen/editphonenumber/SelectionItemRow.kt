/*
 * Draws one single-select card for a lazy-list slot: the item is cast to SelectionCardViewData,
 * shown selected when its index equals the shared IntRef value, disabled when it is in the
 * unavailable list, and wired to a toggle for its index.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class SelectionItemRow(
    private val items: List<Any>,
    private val selectedIndexRef: Ref.IntRef,
    private val unavailableItems: List<Any>,
    private val onItemSelected: (Int, Boolean, Any) -> Unit,
    private val choices: List<Any>,
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val item = items[index] as com.webank.design_system.component.display.SelectionCardViewData
        com.webank.design_system.component.display.SelectionCard(
            data = item,
            selectionType = com.webank.design_system.component.display.SelectionType.SINGLE,
            selected = selectedIndexRef.element == index,
            enabled = unavailableItems.contains(item).not(),
            onSelectionChanged = ItemSelectionToggle(onItemSelected = onItemSelected, index = index, choices = choices),
        )
    }
}

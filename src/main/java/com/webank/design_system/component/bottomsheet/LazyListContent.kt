/*
 * Fills a lazy list with single-choice selection cards, one per item and keyed by its position; a
 * card is selected when its index matches the shared selectedIndex box, and disabled when its data
 * already appears in selectedItems.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import kotlin.jvm.internal.Ref

private class LazyListContent(
    private val items: List<SelectionCardViewData>,
    private val selectedIndex: Ref.IntRef,
    private val selectedItems: List<Any>,
    private val onSelectionChanged: (Int, Boolean, Any) -> Unit,
    private val labels: List<Any>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Each card reports its index, the new checked flag and labels[index], so labels must be
        // at least as long as items.
        scope.itemsIndexed(
            items = items,
            key = { index, _ -> index }
        ) { index, elem ->
            SelectionCard(
                data = elem,
                onSelectionChanged = { onSelectionChanged(index, it, labels[index]) },
                selectionType = SelectionType.SINGLE,
                selected = selectedIndex.element == index,
                enabled = !selectedItems.contains(elem)
            )
        }
    }
}

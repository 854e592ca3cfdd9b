/*
 * Fills a lazy list with single-select cards, one per entry in items. A card is marked selected
 * when its index equals the value in the shared int holder. A card is disabled when its data
 * already appears in selectedOptions. Toggling a card calls onSelected with the index, the checked
 * flag and the entry at that index in options.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.lazy.LazyListScope
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import kotlin.jvm.internal.Ref

class SingleSelectionListContent(
    private val items: List<SelectionCardViewData>,
    private val selectedIndexRef: Ref.IntRef,
    private val selectedOptions: List<SelectionCardViewData>,
    private val onSelected: (Int, Boolean, SelectionCardViewData) -> Unit,
    private val options: List<SelectionCardViewData>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyListScope: LazyListScope) {
        LazyListScope.items(
            count = items.size,
            key = if (SingleSelectionItemKey.INSTANCE != null) {
                { index: Int ->
                    val data = items[index]
                    SingleSelectionItemKey.INSTANCE.invoke(index, data)
                }
            } else {
                // With no key function, Compose keys each item by its position in the list.
                null
            },
            contentType = { index ->
                items[index]
                null
            }
        ) { index: Int ->
            val selectionCardData = items[index]
            // selectedIndexRef is a plain holder, not observable state, so it is read only when
            // the card composes. For example, element 2 marks just the third card as selected.
            // onSelected receives options[index], not items[index], so options must be at least as
            // long as items.
            SelectionCard(
                selectionType = SelectionType.SINGLE,
                data = selectionCardData,
                selected = selectedIndexRef.element == index,
                onSelectionChanged = { isChecked ->
                    onSelected(index, isChecked, options[index])
                },
                enabled = !selectedOptions.contains(selectionCardData)
            )
        }
    }
}

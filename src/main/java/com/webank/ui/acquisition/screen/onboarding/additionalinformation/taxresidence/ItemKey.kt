package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Wrapper lambda for stable key generation.
 * Bridges [LazyListScope.items] key parameter with [SelectionItemKey].
 */
internal class ItemKey(
    private val keyOf: (Int, SelectionCardViewData) -> Int,
    private val items: List<SelectionCardViewData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // `items` must be the list the lazy list counts, or the index can fall outside it and
        // throw.
        return keyOf(index, items[index])
    }
}

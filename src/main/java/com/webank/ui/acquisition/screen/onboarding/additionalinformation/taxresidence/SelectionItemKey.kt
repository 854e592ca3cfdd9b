package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Generates a stable key for each list item based on its data.
 */
internal class SelectionItemKey : (Int, SelectionCardViewData) -> Int {
    override fun invoke(
        index: Int,
        data: SelectionCardViewData,
    ): Int {
        // The key ignores the index, so two items with equal data get equal keys, and lazy list
        // keys must be unique.
        return data.hashCode()
    }
}

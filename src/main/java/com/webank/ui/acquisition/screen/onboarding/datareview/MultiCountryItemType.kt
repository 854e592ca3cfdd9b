package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Content type function for multi-country lists.
 *
 * Returns null for all items, indicating that all items share the same type.
 */
internal class MultiCountryItemType(
    private val items: List<SelectionCardViewData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This throws for an out-of-range index even though the result is always null.
        items[index]
        return null
    }
}

package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Key function for the multi-country selection list.
 *
 * Returns the index of the [SelectionCardViewData] as the item key.
 *
 * @param index The index of the item.
 * @param data The [SelectionCardViewData] object of the item.
 * @return The key for the item.
 */
internal object MultiCountryKeyHash : (Int, SelectionCardViewData) -> Int {
    /**
     * The index is used as the key, so every item gets a distinct key, as the lazy list
     * requires.
     */
    override fun invoke(
        index: Int,
        data: SelectionCardViewData
    ): Int = index
}

package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Key function for the multi-country selection list.
 *
 * Returns the hash code of the [SelectionCardViewData] at the given index as the item key.
 *
 * @param index The index of the item.
 * @param data The [SelectionCardViewData] object of the item.
 * @return The key for the item.
 */
internal object MultiCountryKeyHash : (Int, SelectionCardViewData) -> Int {
    /**
     * The index is ignored, so equal items get equal keys, and the lazy list requires distinct
     * keys.
     */
    override fun invoke(
        index: Int,
        data: SelectionCardViewData
    ): Int = data.hashCode()
}

package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Indexed key-generating function for the multi-country selection list.
 *
 * @param items The list of [SelectionCardViewData] to generate keys for.
 * @param keyFunction The hashing function used to generate the key for each item.
 */
internal class MultiCountryKeyIndexed(
    private val items: List<SelectionCardViewData>,
    private val keyFunction: (Int, SelectionCardViewData) -> Int
) : (Int) -> Int {
    /**
     * Throws IndexOutOfBoundsException unless index is below items.size, so items must match the
     * count given to the list.
     */
    override fun invoke(index: Int): Int =
        keyFunction(index, items[index])
}

/*
 * Turns a two-argument key selector into an index-only function by looking up the item at that
 * index; an index out of range throws.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

class ItemKeyProvider(
    private val items: List<SelectionCardViewData>,
    private val keySelector: (Int, SelectionCardViewData) -> Any
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return keySelector(
            i, items[i]
        )
    }
}

/*
 * Reads the item at the index, which throws when out of range, and always returns null.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

class ItemLookup(
    private val items: List<SelectionCardViewData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

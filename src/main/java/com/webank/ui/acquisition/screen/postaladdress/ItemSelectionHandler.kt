/*
 * Binds one card's fixed index to a shared callback, so the card reports only its selected flag
 * and the handler supplies the index and item.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

class ItemSelectionHandler(
    private val index: Int,
    private val items: List<SelectionCardViewData>,
    private val onItemSelected: (Int, Boolean, SelectionCardViewData) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onItemSelected(
            index,
            isSelected,
            items[index]
        )
    }

}

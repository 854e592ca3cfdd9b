/*
 * Keys a card by its hashCode alone and ignores the index, so equal cards get equal keys.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

class SelectionCardKeySelector : (Int, SelectionCardViewData) -> Int {
    override fun invoke(index: Int, item: SelectionCardViewData): Int {
        return item.hashCode()
    }
}

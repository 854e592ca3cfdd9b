/*
 * Keys each row by the item's hash code and ignores the index, so equal hashes would give
 * duplicate lazy list keys.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

object ResidentialCountryKeySelector : Function2<Int, SelectionCardViewData, Any> {
    override fun invoke(index: Int, item: SelectionCardViewData): Any {
        return item.hashCode()
    }
}

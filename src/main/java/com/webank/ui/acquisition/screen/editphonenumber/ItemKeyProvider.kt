/*
 * Keys each card by the item's hashCode alone and ignores the index, so equal items get equal
 * keys.
 */
package com.webank.ui.acquisition.screen.editphonenumber

internal object ItemKeyProvider : (Int, com.webank.design_system.component.display.SelectionCardViewData) -> Any {
    override fun invoke(index: Int, item: com.webank.design_system.component.display.SelectionCardViewData) = item.hashCode()
}

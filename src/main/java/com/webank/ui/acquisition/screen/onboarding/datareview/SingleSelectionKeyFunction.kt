/*
 * Keys a list item by the hash code of its data and ignores its position, so equal items always
 * get equal keys.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.design_system.component.display.SelectionCardViewData

internal object SingleSelectionKeyFunction :
    Function2<Int, SelectionCardViewData, Any> {
    override fun invoke(index: Int, item: SelectionCardViewData): Any {
        return item.hashCode()
    }

}

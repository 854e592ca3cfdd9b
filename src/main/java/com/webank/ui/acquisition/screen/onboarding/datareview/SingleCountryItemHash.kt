package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Key function for the single-country list.
 * Uses the hash code of the SelectionCardViewData as the item key.
 */
internal object SingleCountryItemHash : (Int, Any?) -> Int {
    /**
     * The index is ignored, so equal items give equal keys. A non-null item that is not
     * SelectionCardViewData makes the cast throw.
     */
    override fun invoke(index: Int, item: Any?): Int {
        val selectionData = SelectionCardViewData::class.java.cast(item)
        return selectionData.hashCode()
    }
}

/*
 * Keys each lazy list item by its data's hashCode and ignores the index, so a key follows the
 * item's content rather than its position.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.design_system.component.display.SelectionCardViewData

object ListNationalitySheetItemKey : (Int, SelectionCardViewData) -> Int {
    override fun invoke(index: Int, item: SelectionCardViewData) = item.hashCode()
}

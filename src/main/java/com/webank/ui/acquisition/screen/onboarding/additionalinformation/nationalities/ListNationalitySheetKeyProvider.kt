/*
 * Produces the lazy list key for an index by passing it, with the matching item, to keyOf; an
 * index outside items throws.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.design_system.component.display.SelectionCardViewData

class ListNationalitySheetKeyProvider(
    private val items: List<SelectionCardViewData>,
    private val keyOf: (Int, SelectionCardViewData) -> Int
) : (Int) -> Int {
    override fun invoke(index: Int) = keyOf(index, items[index])
}

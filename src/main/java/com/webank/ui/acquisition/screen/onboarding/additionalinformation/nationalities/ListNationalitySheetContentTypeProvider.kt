/*
 * Supplies the lazy list's content type for each index by always returning null.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.design_system.component.display.SelectionCardViewData

class ListNationalitySheetContentTypeProvider(
    private val items: List<SelectionCardViewData>
) : (Int) -> Any? {
    // All items share a single content type
    override fun invoke(index: Int): Any? {
        // The value is discarded, but indexing still throws for an index outside items.
        items[index]
        return null
    }
}

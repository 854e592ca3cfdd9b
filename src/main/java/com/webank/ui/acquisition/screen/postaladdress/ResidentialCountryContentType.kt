/*
 * Supplies the lazy list's per-index content type for residential country rows.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

// Items carry no content type.
class ResidentialCountryContentType(
    private val items: List<SelectionCardViewData>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The read still throws for an out-of-range index.
        items[index]
        return null
    }
}

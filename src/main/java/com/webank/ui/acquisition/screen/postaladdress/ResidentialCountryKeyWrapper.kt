package com.webank.ui.acquisition.screen.postaladdress

import com.webank.design_system.component.display.SelectionCardViewData

// Turns the (index, item) key selector into an index-only key for the lazy list.
class ResidentialCountryKeyWrapper(
    private val items: List<SelectionCardViewData>,
    private val keySelector: ResidentialCountryKeySelector
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return keySelector.invoke(index, items[index])
    }
}

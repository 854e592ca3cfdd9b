/*
 * Supplies the lazy list's content type, returning null for every index.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Provides null content type for every item.
 */
internal class NoContentType(
    private val items: List<SelectionCardViewData>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

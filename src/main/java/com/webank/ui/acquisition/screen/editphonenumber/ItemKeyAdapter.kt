/*
 * Maps a list position to a lazy-list key by casting its item to SelectionCardViewData and passing
 * index and item to the key function.
 */
package com.webank.ui.acquisition.screen.editphonenumber

internal class ItemKeyAdapter(
    private val items: List<Any>,
    private val keyOf: (Int, com.webank.design_system.component.display.SelectionCardViewData) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index] as com.webank.design_system.component.display.SelectionCardViewData)
}

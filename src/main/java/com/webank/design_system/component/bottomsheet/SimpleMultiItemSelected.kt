package com.webank.design_system.component.bottomsheet

/**
 * A lambda providing the list key for an item.
 *
 * It looks up the item at the given index and returns the result of
 * [selectionHandler] for that index and item.
 *
 * @param items The full list of items.
 * @param selectionHandler Computes the key from the index and the item.
 */
private class SimpleMultiItemSelected(
    private val items: List<CountriesBottom>,
    private val selectionHandler: (selectedIndex: Int, item: CountriesBottom) -> Any
) : (Int) -> Any {
    override fun invoke(selectedIndex: Int): Any {
        // An index outside items throws IndexOutOfBoundsException before selectionHandler is
        // called.
        val selectedItem = items[selectedIndex]
        return selectionHandler(selectedIndex, selectedItem)
    }
}

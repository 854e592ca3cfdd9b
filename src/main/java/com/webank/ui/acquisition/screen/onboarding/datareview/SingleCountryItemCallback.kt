package com.webank.ui.acquisition.screen.onboarding.datareview

/**
 * Forwards an item's selection change to the parent callback
 * together with the item's index and value.
 */
internal class SingleCountryItemCallback(
    private val index: Int,
    private val items: List<Any?>,
    private val callback: (Int, Boolean, Any?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // Pass the current index and item to the parent callback
        val item = items[index]
        callback(index, isSelected, item)
    }
}

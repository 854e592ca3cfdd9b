package com.webank.ui.acquisition.screen.onboarding.datareview

/**
 * Generates item keys using index and original item value.
 *
 * @param items The complete list of selectable country items
 * @param keyFunction Function to generate keys for items
 */
internal class SingleCountryItemKeyIndexed(
    private val items: List<Any?>,
    private val keyFunction: (Int, Any?) -> Int
) : (Int) -> Int {
    /**
     * index must be below items.size, or the lookup throws before keyFunction runs.
     */
    override fun invoke(index: Int): Int {
        val item = items[index]
        return keyFunction(index, item)
    }
}

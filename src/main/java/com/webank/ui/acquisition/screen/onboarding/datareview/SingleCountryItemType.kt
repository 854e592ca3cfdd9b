package com.webank.ui.acquisition.screen.onboarding.datareview

/**
 * Determines item content type for the single-country list.
 * Returns null for every item, so all items share the same content type.
 */
internal class SingleCountryItemType(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * A null type for every row lets any row reuse another row's composition.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but all items share the same (null) content type
        val item = items[index]
        return null
    }
}

package com.webank.ui.acquisition.screen.editphonenumber

/**
 * Every row reports a null content type.
 */
internal class ItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    // Items share a single, unspecified content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

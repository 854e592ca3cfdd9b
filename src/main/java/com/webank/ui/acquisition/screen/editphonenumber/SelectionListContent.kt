/*
 * Fills a LazyListScope with one card per item, reusing one SelectionItemRow for all slots and
 * supplying hash-based keys and a single shared content type.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Ref

private class SelectionListContent(
    private val items: List<Any>,
    private val selectedIndexRef: Ref.IntRef,
    private val unavailableItems: List<Any>,
    private val itemRowContent: (Int, Boolean, Any) -> Unit,
    private val choices: List<Any>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = SelectionItemRow(items, selectedIndexRef, unavailableItems, itemRowContent, choices)
        // The slot count comes from items, but toggles read choices at the same index, so choices
        // must be at least as long.
        scope.items(count = items.size, key = ItemKeyAdapter(items, ItemKeyProvider), contentType = ItemContentType(items)) { index -> row.Content(this, index) }
    }
}

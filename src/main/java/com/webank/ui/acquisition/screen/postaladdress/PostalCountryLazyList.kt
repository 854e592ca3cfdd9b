/*
 * Fills a LazyListScope with one postal country card per item, and every row shares the same
 * selection box, exclusion list, click handler and values.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.lazy.LazyListScope
import com.webank.design_system.component.display.SelectionCardViewData
import kotlin.jvm.internal.Ref

class PostalCountryLazyList(
    private val items: List<SelectionCardViewData>,
    private val selectedIndex: Ref.IntRef,
    private val excludedItems: List<SelectionCardViewData>,
    private val onItemClick: PostalCountrySelect,
    private val values: List<Any?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A new PostalCountryItem is built on each row composition, so it keeps no state of its
        // own.
        scope.items(items.size, key = PostalCountryKeyWrapper(items, PostalCountryKeySelector), contentType = PostalCountryContentType(items), itemContent = { index ->
            PostalCountryItem(items, selectedIndex, excludedItems, onItemClick, values).invoke(this, index)
        })
    }
}

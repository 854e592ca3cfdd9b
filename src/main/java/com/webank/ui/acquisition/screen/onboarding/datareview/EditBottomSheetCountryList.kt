/*
 * Fills a lazy list scope with one entry per item. Three helpers are wired to the same items list:
 * a key helper using EditBottomSheetCountryKeyFunction, a content type helper, and the row
 * content. The row content also gets the shared selected index ref, the items already chosen
 * elsewhere, the selection callback and the country options.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.lazy.LazyListScope
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

internal class EditBottomSheetCountryList(
    private val items: List<SelectionCardViewData>,
    private val selectedIndexRef: Ref.IntRef,
    private val selectedItems: List<SelectionCardViewData>,
    private val onItemSelected: (index: Int, isSelected: Boolean, country: Country) -> Unit,
    private val selectionOptions: List<Country>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Setting count to items.size keeps every index passed to the helpers inside items.
        lazyListScope.items(
            count = items.size,
            key = EditBottomSheetCountryKey(
                items = items,
                keyFunction = EditBottomSheetCountryKeyFunction
            ),
            contentType = EditBottomSheetCountryContentType(items = items),
            itemContent = EditBottomSheetCountryItemContent(
                items = items,
                selectedIndexRef = selectedIndexRef,
                selectedItems = selectedItems,
                onItemSelected = onItemSelected,
                selectionOptions = selectionOptions
            )
        )
    }
}

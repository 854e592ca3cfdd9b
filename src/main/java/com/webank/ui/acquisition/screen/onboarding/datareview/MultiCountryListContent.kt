package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCardViewData

/**
 * Adds the multi-country selection items to a LazyColumn.
 *
 * Uses indexed keys via [MultiCountryKeyHash] and a null content type.
 */
internal class MultiCountryListContent(
    private val items: List<SelectionCardViewData>,
    private val selectedIndices: List<Int>,
    private val excludedItems: List<SelectionCardViewData>,
    private val selectedItems: SnapshotStateList<SelectionCardViewData>,
    private val totalCount: Int,
    private val selectedValues: List<Any?>,
    private val selectedItemsState: MutableState<List<Any?>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val selectionState: MutableState<List<Any?>>,
    private val viewModel: DataReviewViewModel,
    private val screen: EditBottomSheetScreen,
    private val maxSelection: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One content object is shared by all rows, and each row passes only its index.
        val itemContent = MultiCountryItemContent(
            items = items,
            selectedIndices = selectedIndices,
            excludedItems = excludedItems,
            selectedItems = selectedItems,
            totalCount = totalCount,
            selectedValues = selectedValues,
            selectedItemsState = selectedItemsState,
            selectedIndicesState = selectedIndicesState,
            selectionState = selectionState,
            viewModel = viewModel,
            screen = screen,
            maxSelection = maxSelection
        )
        // Keys are item indexes, so each row gets a distinct key, as the lazy list requires.
        // count must equal items.size so that key and type lookups
        // stay in range. A null content type for every row lets any row reuse another row's
        // composition.
        scope.items(
            count = items.size,
            key = MultiCountryKeyIndexed(items, MultiCountryKeyHash),
            contentType = MultiCountryItemType(items),
            itemContent = { index -> itemContent(index) }
        )
    }
}

package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType

/**
 * Composable content for an individual item in the multi-country selection list.
 *
 * Each item is represented by a [SelectionCard] with state synchronization between UI toggles
 * and internal logic. An item is enabled unless it is excluded, or the selection is full and
 * the item is not one of the selected ones.
 */
internal class MultiCountryItemContent(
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
) {
    @Composable
    operator fun invoke(index: Int) {
        val value = items[index]
        // A new toggle is built on every composition and captures this index. selectedValues is
        // read at the same index, so it must align with items.
        val onToggle = MultiCountryItemToggle(
            items = selectedValues,
            index = index,
            selectedItems = selectedItems,
            item = value,
            selectedItemsState = selectedItemsState,
            selectedIndicesState = selectedIndicesState,
            selectionState = selectionState,
            viewModel = viewModel,
            screen = screen,
            maxSelection = maxSelection
        )
        val selectionType = SelectionType.MULTIPLE
        // The checked state comes from selectedIndices, not from selectedItems, so both must be
        // kept in step.
        val isSelected = selectedIndices.contains(index)
        // Excluded cards are always disabled. Once selectedItems reaches totalCount, only cards at
        // selected indices stay enabled. For example, with totalCount 2 and two cards picked,
        // every other card is disabled.
        SelectionCard(
            data = value,
            onSelectionChanged = onToggle,
            selectionType = selectionType,
            selected = isSelected,
            enabled = !excludedItems.contains(value) &&
                (selectedItems.size != totalCount || selectedIndices.contains(index))
        )
    }
}

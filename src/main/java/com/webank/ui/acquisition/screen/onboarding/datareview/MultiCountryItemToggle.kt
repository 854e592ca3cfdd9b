/*
 * Handles a check or uncheck on one multi-country card. It keeps a snapshot list of selected cards
 * and three state lists of selected values and indices in step, then tells DataReviewViewModel
 * whether the selection has reached maxSelection. The card list changes on every toggle. The state
 * lists change only when the value at the row's position in items is non-null.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.repo.acquisition.model.Country

/**
 * Toggle handler for the multi-country list.
 *
 * Maintains selection state both at the UI level (for SelectionCard toggles)
 * and at the logic/state level (for synchronization with ViewModel).
 */
internal class MultiCountryItemToggle(
    private val items: List<Any?>,
    private val index: Int,
    private val selectedItems: SnapshotStateList<SelectionCardViewData>,
    private val item: SelectionCardViewData,
    private val selectedItemsState: MutableState<List<Any?>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val selectionState: MutableState<List<Any?>>,
    private val viewModel: DataReviewViewModel,
    private val screen: EditBottomSheetScreen,
    private val maxSelection: Int
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val value = items[index]
        if (selected) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        // Copies are edited and then assigned, so each state receives a new list instance.
        value?.let {
            val mutableList = selectedItemsState.value.toMutableList()
            val indices = selectedIndicesState.value.toMutableList()

            if (selected) {
                // Only the state lists are guarded against duplicates, and a value and its index
                // are always added together.
                if (!mutableList.contains(it)) {
                    mutableList.add(it)
                    indices.add(index)
                }
            } else {
                mutableList.remove(it)
                // remove on a list of Int removes the element equal to index, not the entry at
                // that position.
                indices.remove(index)
            }

            selectedIndicesState.value = indices.toList()

            selectedItemsState.value = mutableList.toList()
            val country = it as Country
            selectionState.value = mutableList
            // For example, with maxSelection 3, the third selection gives true and unchecking one
            // of the three gives false.
            val total = mutableList.size == maxSelection

            viewModel.setEditSheetOpen(screen, total)
        }
    }
}

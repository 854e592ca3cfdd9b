/*
 * Applies a card selection: records the position in both the IntRef that rows read and the Compose
 * state, stores the item, reports its index in the full list, then dismisses.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import kotlin.jvm.internal.Ref

private class ItemSelectionHandler(
    private val selectedIndexRef: Ref.IntRef,
    private val selectedIndexState: androidx.compose.runtime.MutableState<Int>,
    private val selectedItemState: androidx.compose.runtime.MutableState<Any?>,
    private val items: List<Any>,
    private val onItemSelected: (Int) -> Unit,
    private val onDismiss: () -> Unit,
) : (Int, Boolean, Any) -> Unit {
    override fun invoke(index: Int, isSelected: Boolean, item: Any) {
        // Deselect events do nothing, so a selection is only ever replaced, never cleared here.
        if (isSelected) {
            selectedIndexRef.element = index
            selectedIndexState.value = index
            selectedItemState.value = item
            // indexOf searches the full list, so this can differ from the position stored above.
            onItemSelected(items.indexOf(item).toInt())
            onDismiss()
        }
    }
}

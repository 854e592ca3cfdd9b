/*
 * Builds the rows of a multi-selection bottom sheet as a function object that is applied to a
 * LazyListScope. Each row shows a SelectionCard. Toggling a card first updates the shared
 * selectedItemsState list. For items with a non-null value, it then rebuilds the value and index
 * lists, writes them to the two MutableStates and reports the change through onSelectionChanged. A
 * card is disabled when it is in selectedItemList. With maxSelectionCount 2 and two items already
 * in selectedItemsState, a third card is also disabled unless its index is in selectedIndices.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType

/**
 * 多选列表内容块类。
 * 用于在底部弹窗中纵向列出可多选卡片，
 * 用户可以通过点击切换选中状态。
 *
 * 内部实现了列表项点击回调、选中状态的收集与回传、最大选择数量限制等逻辑。
 */
internal class MultiSelectionListLazyContent(
    private val items: List<SelectionCardViewData>,
    private val selectedIndices: List<Int>,
    private val selectedItemList: List<SelectionCardViewData>,
    private val selectedItemsState: SnapshotStateList<SelectionCardViewData>,
    private val maxSelectionCount: Int,
    private val itemValues: List<String?>,
    private val selectedValuesState: MutableState<List<String>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val onSelectionChanged: (Int, String?, List<String>) -> Unit,
    private val itemKey: ((index: Int, item: SelectionCardViewData) -> Any)?,
) : (LazyListScope) -> Unit {

    /**
     * 配置 LazyListScope 以添加多选卡片内容。
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Adapts the two-argument itemKey to the index-only key form that items() expects;
            // when itemKey is null, no key is passed, so Compose keys rows by position.
            val itemKeyProvider = itemKey?.let { keyOf ->
                { index: Int -> keyOf(index, items[index]) }
            }
            // Emits one row per entry in items; each row reads items and itemValues at the same
            // index, so itemValues must be at least as long as items.
            items(
                count = items.size,
                key = itemKeyProvider,
                contentType = { index ->
                    // 读取对应项，但不区分内容类型
                    items[index]
                    null
                },
                itemContent = { index ->
                    val item = items[index]
                    SelectionCard(
                        data = item,
                        onSelectionChanged = { checked ->
                            val value = itemValues[index]
                            if (checked) {
                                // This runs on every toggle, even when the value is null, so items
                                // without a value still count toward the selection cap.
                                selectedItemsState.add(item)
                            } else {
                                selectedItemsState.remove(item)
                            }
                            if (value != null) {
                                // Copies are edited and then assigned back, so each state receives
                                // a new list instance.
                                val newValues = selectedValuesState.value.toMutableList()
                                val newIndices = selectedIndicesState.value.toMutableList()
                                if (checked) {
                                    // The index is added only when the value is new, so the value
                                    // and index lists grow together; a second item with an already
                                    // selected value records neither.
                                    if (!newValues.contains(value)) {
                                        newValues.add(value)
                                        newIndices.add(index)
                                    }
                                } else {
                                    // On a MutableList<Int>, remove drops the element equal to
                                    // index, not the entry at that position; for example, [3, 0]
                                    // with index 0 becomes [3].
                                    newValues.remove(value)
                                    newIndices.remove(index)
                                }
                                // 更新选中索引与值列表
                                selectedIndicesState.value = newIndices.toList()
                                selectedValuesState.value = newValues.toList()
                                // The callback receives newValues, the mutable working copy,
                                // rather than the list stored in selectedValuesState.
                                onSelectionChanged(index, value, newValues)
                            }
                        },
                        selectionType = SelectionType.MULTIPLE,
                        selected = selectedIndices.contains(index),
                        enabled = !selectedItemList.contains(item) &&
                            (selectedItemsState.size != maxSelectionCount || selectedIndices.contains(index)),
                    )
                },
            )
        }
    }
}

/*
 * Applies a residential country pick by storing the index in both the IntRef and Compose state,
 * storing the item, reporting the matching values entry and then dismissing.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

class ResidentialCountrySelect(
    private val indexRef: Ref.IntRef,
    private val selectedIndexState: MutableState<Int>,
    private val selectedItemState: MutableState<Any?>,
    private val items: List<Any?>,
    private val onItemSelected: (Any?) -> Unit,
    private val values: List<Any?>,
    private val onDismiss: () -> Unit
) : Function3<Int, Boolean, Any?, Unit> {
    override fun invoke(index: Int, selected: Boolean, item: Any?) {
        if (selected) {
            indexRef.element = index
            selectedIndexState.value = index
            selectedItemState.value = item
            // The item must be a Country that is present in items, matched by equals; otherwise
            // the cast or values.get(-1) throws.
            val itemIndex = items.indexOf(item as Country)
            onItemSelected?.invoke(values.get(itemIndex))
            onDismiss()
        }
    }
}

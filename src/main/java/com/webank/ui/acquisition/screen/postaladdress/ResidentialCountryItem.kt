/*
 * Renders one residential country row as a single-choice SelectionCard whose change handler binds
 * the row index and forwards to onSelectionChange.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import kotlin.jvm.internal.Ref

class ResidentialCountryItem(
    private val items: List<SelectionCardViewData>,
    private val selectedIndex: Ref.IntRef,
    private val excludedItems: List<SelectionCardViewData>,
    private val onSelectionChange: (Int, Boolean, Any?) -> Unit,
    private val values: List<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The fourth argument is true only when index equals selectedIndex.element. The fifth is
        // false when excludedItems holds an equal item, since contains compares with equals.
        SelectionCard(item, ResidentialCountrySelectionChange(index, values, onSelectionChange), SelectionType.SINGLE, index == selectedIndex.element, !excludedItems.contains(item))
    }
}

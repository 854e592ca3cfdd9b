/*
 * Draws one row of a lazy country list as a single-choice selection card. The row reads its data
 * from items by index and shows as selected when the shared index ref holds that index. It is
 * disabled when its data is already in selectedItems. Clicks go to a click handler that carries
 * the row index, the country options and the caller's selection callback.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

internal class EditBottomSheetCountryItemContent(
    private val items: List<SelectionCardViewData>,
    private val selectedIndexRef: Ref.IntRef,
    private val selectedItems: List<SelectionCardViewData>,
    private val onItemSelected: (index: Int, isSelected: Boolean, country: Country) -> Unit,
    private val selectionOptions: List<Country>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // The index comes from the lazy list, whose count is items.size, so it stays within items.
        val item = items[index]
        // selectedIndexRef is a plain ref rather than Compose state, so changing it alone does not
        // make this card recompose.
        SelectionCard(
            data = item,
            onSelectionChanged = EditBottomSheetCountryItemClick(
                index = index,
                selectionOptions = selectionOptions,
                onItemSelected = onItemSelected
            ),
            selectionType = SelectionType.SINGLE,
            selected = selectedIndexRef.element == index,
            // Items already chosen elsewhere cannot be picked again
            enabled = !selectedItems.contains(item)
        )
    }
}

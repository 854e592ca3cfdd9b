/*
 * Fills a lazy list with one single-choice card per view-data entry. The card whose position
 * equals the shared index holder's value is shown as selected. Each click is reported with the
 * card's position, its new selection flag and the country at that same position in the options
 * list.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.foundation.lazy.LazyListScope
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

class CountrySheetLazyList(
    private val items: List<SelectionCardViewData>,
    private val selectedIndexRef: Ref.IntRef,
    private val selectedItems: List<Any?>,
    private val onClick: (Int, Boolean, Country) -> Unit,
    private val options: List<Country>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Options must line up with items by position: a click on card 3 passes options[3], so an
        // options list shorter than items throws on click.
        scope.items(
            count = items.size,
            key = { index -> items[index].hashCode() },
            contentType = { index -> items[index]; null },
            itemContent = { index ->
                val data = items[index]
                SelectionCard(
                    data,
                    { isSelected -> onClick(index, isSelected, options[index]) },
                    SelectionType.SINGLE,
                    selectedIndexRef.element == index,
                    !selectedItems.contains(data)
                )
            }
        )
    }
}

package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.MultiSelectionListKeyLambda
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme

/**
 * A composable lambda for rendering the main content of a multi-select bottom sheet preview,
 * including an optional search bar and a selectable list of countries.
 *
 * This class captures internal state (e.g., search query, filtered list, selected indices)
 * and rebuilds UI elements reactively when those states change.
 *
 * @param showSearchBar Whether to display the search bar at the top.
 * @param queryState Mutable state holding the current search query.
 * @param searchMaxLength Max length allowed for search input.
 * @param searchHint Placeholder text shown in the search input when empty.
 * @param footer Optional composable to render at the bottom (e.g., a confirm button).
 * @param searchFilter Lambda to determine if a country matches the current search query.
 * @param items Full list of all selectable countries.
 * @param selectedIndicesState MutableState holding indices of selected countries in the displayed list.
 * @param itemsState MutableState holding the currently displayed (filtered) list of countries.
 * @param selectedState MutableState holding the currently selected countries.
 * @param secondaryItems List of countries whose cards are shown disabled.
 * @param maxSelection Maximum number of selectable items; disables further selection once reached.
 * @param initialSelection Mutable list of countries kept in sync with the current selection.
 */
private class PreviewTitleContent(
    private val showSearchBar: Boolean = true,
    private val queryState: MutableState<String>,
    private val searchMaxLength: Int,
    private val searchHint: String,
    private val footer: @Composable (() -> Unit)?,
    private val searchFilter: (query: String, item: CountriesBottom) -> Boolean,
    private val items: List<CountriesBottom>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val itemsState: MutableState<List<CountriesBottom>>,
    private val selectedState: MutableState<List<CountriesBottom>>,
    private val secondaryItems: List<CountriesBottom>,
    private val maxSelection: Int,
    private val initialSelection: MutableList<CountriesBottom>,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Search bar (optional and reactive)
            if (showSearchBar) {
                SearchBar(
                    query = queryState,
                    maxLength = searchMaxLength,
                    modifier = Modifier.padding(top = BFBTheme.spacing.contentTop),
                    searchHint = searchHint,
                    onSearchQueryChange = PreviewQueryChange(
                        queryState = queryState,
                        searchFilter = searchFilter,
                        items = items,
                        selectedIndicesState = selectedIndicesState,
                        itemsState = itemsState,
                        selectedState = selectedState
                    ),
                )
            }

            // Country selection list with multi-select logic
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Reading the state here means any change to the selection recomposes the list.
                val selectedIndices = selectedIndicesState.value

                val filteredItems = itemsState.value
                // Cards are rebuilt only when the filtered list changes. The prefix is plural only
                // above one point: 1 gives "1pt" and 4 gives "4pts", while 0 also gives "0pt".
                val transformedItems = remember(filteredItems) {
                    filteredItems.map { item ->
                        SelectionCardViewData(
                            leadingIcon = { CountryFlagIcon(item) },
                            prefix = "${item.points}${if (item.points > 1) "pts" else "pt"}",
                            label = item.name
                        )
                    }
                }

                // secondaryItems is fixed for this instance, so these cards are built once and
                // reused.
                val transformedSecondaryItems = remember(secondaryItems) {
                    secondaryItems.map { item ->
                        SelectionCardViewData(
                            leadingIcon = { CountryFlagIcon(item) },
                            prefix = "${item.points}${if (item.points > 1) "pts" else "pt"}",
                            label = item.name
                        )
                    }
                }

                // This list is what the max-selection rule counts. Indices outside the displayed
                // list are dropped, so an index left over after the filter shrinks the list adds
                // no card. The list is rebuilt whenever the index list changes.
                val selectedCards = remember(selectedIndices) {
                    mutableStateListOf(
                        *selectedIndices
                            .filter { it in transformedItems.indices }
                            .map { transformedItems[it] }
                            .toTypedArray()
                    )
                }

                LazyColumn(
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.contentTop)
                        .background(
                            color = BFBTheme.colors.surface,
                            shape = RoundedCornerShape(BFBTheme.radius.container)
                        )
                        .border(
                            width = BFBTheme.borders.width,
                            color = BFBTheme.colors.border,
                            shape = RoundedCornerShape(BFBTheme.radius.list)
                        )
                        .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.list)),
                ) {
                    // Cards listed in secondaryItems stay disabled. Once selectedCards holds
                    // maxSelection cards, only cards already selected stay enabled so they can
                    // still be unselected. With maxSelection 3 and three picks, every other card
                    // is disabled.
                    itemsIndexed(
                        items = transformedItems,
                        key = MultiSelectionListKeyLambda
                    ) { index, item ->
                        SelectionCard(
                            data = item,
                            onSelect = {
                                val original = filteredItems[index]

                                // Toggle the tapped card and keep every selection holder in sync
                                if (index in selectedIndicesState.value) {
                                    // Indices are positions in the displayed, filtered list, not
                                    // in items, so the country itself comes from
                                    // filteredItems[index]. Each branch updates the card list, the
                                    // index list and the country list together. Afterwards
                                    // initialSelection is cleared and refilled from selectedState.
                                    selectedCards.remove(item)
                                    // Subtracting an Int from a List<Int> removes the first
                                    // element equal to index, not the element at that position.
                                    selectedIndicesState.value = selectedIndicesState.value - index
                                    selectedState.value = selectedState.value - original
                                } else {
                                    selectedCards.add(item)
                                    selectedIndicesState.value = selectedIndicesState.value + index
                                    selectedState.value = selectedState.value + original
                                }
                                initialSelection.clear()
                                initialSelection.addAll(selectedState.value)
                            },
                            selectionType = SelectionType.MULTIPLE,
                            selected = index in selectedIndices,
                            enabled = item !in transformedSecondaryItems && (selectedCards.size != maxSelection || index in selectedIndices),
                        )
                    }
                }
            }
        }
        // The footer is invoked after the inner Column closes, so it is laid out after the
        // weighted list rather than inside that Column.
        footer?.invoke()
    }
}

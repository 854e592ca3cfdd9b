/*
 * Renders a searchable country selection list for an edit bottom sheet, with all its state held in
 * MutableState objects supplied by the caller. Typing a query filters selectableItems through
 * matcher into countriesState and remaps selectedIndicesState so selections survive the filter. On
 * recomposition the current countries and otherCountries become SelectionCardViewData cards, which
 * countrySelectionItems receives inside a LazyColumn together with the shared states. Optional
 * trailing content is emitted after the list column.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * Content of the country selection bottom sheet: an optional search bar, the list of
 * selectable countries and, below them, the optional trailing content.
 */
internal class EditableDataReviewSheetContent(
    private val searchText: MutableState<String>,
    private val searchLimit: Int,
    private val searchHint: String,
    private val trailingContent: (@Composable () -> Unit)?,
    private val matcher: (String, Country) -> Boolean,
    private val selectableItems: List<Country>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val countriesState: MutableState<List<Country>>,
    private val selectedItemsState: MutableState<List<SelectionCardViewData>>,
    private val otherCountries: List<Country>,
    private val totalCount: Int,
    private val screen: EditBottomSheetScreen,
    private val selectedFilter: MutableState<String>,
    private val viewModel: DataReviewViewModel,
    private val targetScreen: EditBottomSheetScreen,
    private val maxSelection: Int,
) {
    /**
     * Fixed to true, so the search bar is always composed.
     */
    private val showSearch = true

    /**
     * Reads countriesState and selectedIndicesState while composing, so a write to either state
     * recomposes the list, whether it comes from the search callback or from
     * countrySelectionItems.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column {
            if (showSearch) {
                // Selections are carried across a query by equality of country, not by position.
                // Stored indices are resolved against the previous list and then looked up in the
                // filtered list, and countries the filter removed are dropped. For example,
                // previous [A, B, C] with selection [0, 2] and filtered [C, D] maps to [-1, 0],
                // which is kept as [0]. indexOf maps duplicate countries to their first position.
                SearchBar(
                    searchText,
                    searchLimit,
                    Modifier.padding(top = BFBTheme.spacing.contentTop),
                    placeholder = searchHint,
                    onValueChange = { query: String ->
                        searchText.value = query
                        val previous = countriesState.value
                        val filtered = selectableItems.filter { matcher(query, it) }
                        selectedIndicesState.value = selectedIndicesState.value
                            .mapNotNull { previous.getOrNull(it) }
                            .map { filtered.indexOf(it) }
                            .filter { it >= 0 }
                        countriesState.value = filtered
                    },
                )
            }
            // weight(1f) gives the list the height left in the Column after the search bar.
            Box(modifier = Modifier.weight(1f)) {
                val containerModifier = Modifier
                    .padding(top = BFBTheme.spacing.contentTop)
                    .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.container))
                // Both states are read once here, so cards and selectedCards below are built from
                // the same pair of values.
                val countries = countriesState.value
                val selectedIndices = selectedIndicesState.value

                // Cards are rebuilt only when the countries list changes. The label is the
                // nationality on the nationality sheet and the country name on any other screen.
                val cards = remember(countries) {
                    countries.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { CountryFlag(country) },
                            label = if (screen == EditBottomSheetScreen.SheetNationality) {
                                country.nationality
                            } else {
                                country.country
                            },
                        )
                    }
                }
                // Built the same way as cards, but keyed only on otherCountries, so filtering by
                // search does not rebuild them.
                val otherCards = remember(otherCountries) {
                    otherCountries.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { CountryFlag(country) },
                            label = if (screen == EditBottomSheetScreen.SheetNationality) {
                                country.nationality
                            } else {
                                country.country
                            },
                        )
                    }
                }
                // Only indices that still point into the current card list are kept
                val selectedCards = remember(selectedIndices, cards) {
                    // Recomputed when selectedIndices or the card list changes.
                    mutableStateListOf(
                        *selectedIndices
                            .filter { it >= 0 && it < cards.size }
                            .map { cards[it] }
                            .toTypedArray()
                    )
                }

                // containerModifier supplies the outer padding and the container background. The
                // border and the background chained after it use the list radius.
                LazyColumn(
                    modifier = containerModifier
                        .border(
                            BFBTheme.borders.regular,
                            BFBTheme.colors.outline,
                            RoundedCornerShape(BFBTheme.radius.list),
                        )
                        .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.list)),
                ) {
                    // Gets the raw state holders as well as the card lists, so any selection
                    // change it makes writes straight back to the states this class shares with
                    // its caller.
                    countrySelectionItems(
                        cards = cards,
                        selectedIndices = selectedIndices,
                        otherCards = otherCards,
                        selectedCards = selectedCards,
                        totalCount = totalCount,
                        countries = countries,
                        selectedItemsState = selectedItemsState,
                        selectedIndicesState = selectedIndicesState,
                        selectedFilter = selectedFilter,
                        viewModel = viewModel,
                        targetScreen = targetScreen,
                        maxSelection = maxSelection,
                    )
                }
            }
        }
        // Invoked after the Column closes, so the trailing content sits outside the weighted list
        // area. Nothing is emitted when it is null.
        trailingContent?.invoke()
    }
}

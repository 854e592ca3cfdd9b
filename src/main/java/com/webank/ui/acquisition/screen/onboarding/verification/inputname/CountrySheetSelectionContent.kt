/*
 * Draws a searchable single-choice country list: a search bar above a bordered lazy list of the
 * filtered countries, followed by secondary countries. State is shared with the caller through the
 * MutableState fields. Typing rewrites searchQuery and visibleCountries and re-derives
 * selectedIndexState. Clicking a row writes selectedIndexState and selectedCountryState and
 * reports the country's position in the full list through onItemSelected. Within this class,
 * selectedIndexState is set as a position in visibleCountries, not in countries.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

class CountrySheetSelectionContent(
    private val searchQuery: MutableState<String>,
    private val keyboardType: KeyboardType,
    private val placeholder: String,
    private val searchFilter: (String, Country) -> Boolean,
    private val countries: List<Country>,
    private val visibleCountries: MutableState<List<Country>>,
    private val selectedCountryState: MutableState<Country?>,
    private val selectedIndexState: MutableState<Int>,
    private val secondaryCountries: List<Country>,
    private val onItemSelected: (Int) -> Unit,
) {
    /**
     * Fixed to true with no constructor parameter, so the search bar is always drawn.
     */
    private val showSearchBar: Boolean = true
    /**
     * Always null here, so the footer call at the end of invoke draws nothing.
     */
    private val footer: (@Composable () -> Unit)? = null

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column {
            if (showSearchBar) {
                // Each keystroke re-filters the full countries list and recomputes the selected
                // index against the new visible list. indexOf gives -1 when the selected country
                // was filtered out or none is selected, so no row is highlighted. For example, if
                // the third country is selected and the query leaves it first, the index becomes
                // 0.
                SearchBar(
                    searchQuery,
                    keyboardType,
                    Modifier.padding(top = BFBTheme.spacing.large),
                    placeholder = placeholder,
                    onValueChange = { newValue: String ->
                        searchQuery.value = newValue
                        visibleCountries.value = countries.filter { searchFilter(newValue, it) }
                        selectedIndexState.value = visibleCountries.value.indexOf(selectedCountryState.value)
                    },
                )
            }
            // The weight gives the list the column height left after the search bar, so long lists
            // scroll inside it.
            Box(modifier = Modifier.weight(1f, fill = true)) {
                val backgroundModifier = Modifier
                    .padding(top = BFBTheme.spacing.medium)
                    .background(
                        BFBTheme.colors.surface,
                        RoundedCornerShape(CornerSize(BFBTheme.radius.large)),
                    )
                val filteredCountries = visibleCountries.value
                val selectedIndex = selectedIndexState.value
                // Local selection, reset whenever the selected index changes from outside.
                var currentSelection = remember(selectedIndex) { selectedIndex }
                // The view data is rebuilt only when the visible list instance changes, so
                // recompositions caused by selection changes reuse it. Each card's icon draws its
                // flag through CountryFlagContent.
                val itemViewData = remember(filteredCountries) {
                    filteredCountries.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { CountryFlagContent(country)() },
                            label = country.country,
                        )
                    }
                }
                // Keyed on secondaryCountries, so these cards are built once per list instance.
                val secondaryItemViewData = remember(secondaryCountries) {
                    secondaryCountries.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { CountryFlagContent(country)() },
                            label = country.country,
                        )
                    }
                }
                val listModifier = backgroundModifier
                    .border(
                        BFBTheme.borders.thin,
                        BFBTheme.colors.border,
                        RoundedCornerShape(CornerSize(BFBTheme.radius.medium)),
                    )
                    .background(
                        BFBTheme.colors.surface,
                        RoundedCornerShape(CornerSize(BFBTheme.radius.medium)),
                    )
                // The index is a position in the filtered list and drives the highlight, while
                // onItemSelected receives the position in the unfiltered countries list. For
                // example, if a country sits at filtered index 0 but at 15 in countries, row 0 is
                // highlighted and onItemSelected(15) is called.
                val onItemClick: (Int, Country) -> Unit = { index, country ->
                    currentSelection = index
                    selectedIndexState.value = index
                    selectedCountryState.value = country
                    onItemSelected(countries.indexOf(country))
                }
                LazyColumn(modifier = listModifier) {
                    // A row is highlighted when its filtered index equals currentSelection. The
                    // click looks up its country in the same filtered snapshot the rows were built
                    // from.
                    itemsIndexed(itemViewData) { index, viewData ->
                        SelectionCard(
                            data = viewData,
                            selectionType = SelectionType.SINGLE,
                            selected = index == currentSelection,
                            enabled = true,
                            onSelectionChanged = { onItemClick(index, filteredCountries[index]) },
                        )
                    }
                    // Secondary countries follow the filtered rows and are not filtered by the
                    // query. They never show as selected and ignore clicks.
                    items(secondaryItemViewData) { viewData ->
                        SelectionCard(
                            data = viewData,
                            selectionType = SelectionType.SINGLE,
                            selected = false,
                            enabled = true,
                            onSelectionChanged = {},
                        )
                    }
                }
            }
        }
        footer?.invoke()
    }
}

/*
 * Lays out a country picker inside a sheet column: an optional search bar, then a weighted box
 * holding a lazy list of selection cards built from displayedCountries, then optional bottom
 * content. The shared MutableStates link it to the caller: displayedCountries supplies the cards,
 * selectedIndex decides which card is highlighted, and a tap writes selectedIndex and
 * selectedCountry before calling onCountrySelected. onDismiss is called only when the chosen
 * country is not in unsupportedCountries.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@Composable
fun ColumnScope.PostalAndResidentialAddressSheetContent(
    searchTextState: MutableState<String>,
    searchHintRes: Int,
    searchLabel: String,
    countries: List<Country>,
    displayedCountries: MutableState<List<Country>>,
    selectedCountry: MutableState<Country?>,
    selectedIndex: MutableState<Int>,
    onCountrySelected: (Country) -> Unit,
    unsupportedCountries: List<Country>,
    onDismiss: () -> Unit,
) {
    // These local settings decide whether the search bar, the search filter, the extra
    // non-selectable cards and the bottom content take part.
    val showSearch = false
    val searchFilter: ((Country, String) -> Boolean)? = null
    val otherCountries: List<Country> = emptyList()
    val bottomContent: (@Composable () -> Unit)? = null

    Column {
        if (showSearch) {
            SearchBar(
                searchTextState,
                searchHintRes,
                Modifier.padding(top = BFBTheme.spacing.large),
                label = searchLabel,
                onValueChange = { query: String ->
                    searchTextState.value = query
                    displayedCountries.value = if (searchFilter != null) {
                        // A query keeps only the countries the filter accepts, and without a
                        // filter every country stays listed; the selected index is then recomputed
                        // against the new list, where indexOf gives -1 if the selected country is
                        // null or filtered out, so no card is highlighted.
                        countries.filter { searchFilter(it, query) }
                    } else {
                        countries
                    }
                    selectedIndex.value = displayedCountries.value.indexOf(selectedCountry.value)
                }
            )
        }
        // weight(1f) lets the list box fill the column height left over, keeping bottomContent
        // below it.
        Box(modifier = Modifier.weight(1f)) {
            val listModifier = Modifier
                .padding(top = BFBTheme.spacing.medium)
                .background(BFBTheme.colors.background, RoundedCornerShape(BFBTheme.radius.large))
            val items = displayedCountries.value
            val currentIndex = selectedIndex.value
            // Local copy of the selection, reset whenever the selected index state changes
            var selection = remember(currentIndex) { currentIndex }
            // Cards are rebuilt only when the displayed list changes; each shows the country's
            // country text as both icon text and label.
            val cards = remember(items) {
                items.map { country ->
                    SelectionCardViewData(
                        leadingIcon = { BasicText(text = country.country) },
                        label = country.country
                    )
                }
            }
            val otherCards = remember(otherCountries) {
                otherCountries.map { country ->
                    SelectionCardViewData(
                        leadingIcon = { BasicText(text = country.country) },
                        label = country.country
                    )
                }
            }
            // On a tap at index 3, for example, selectedIndex becomes 3, selectedCountry and
            // onCountrySelected get countries[3], and onDismiss runs unless that country is in
            // unsupportedCountries, so the sheet stays open for an unsupported choice.
            val onItemSelected: (Int) -> Unit = { index ->
                selection = index
                selectedIndex.value = index
                val country = countries[index]
                selectedCountry.value = country
                onCountrySelected(country)
                if (country !in unsupportedCountries) {
                    onDismiss()
                }
            }
            LazyColumn(
                modifier = listModifier
                    .border(
                        BFBTheme.borders.width,
                        BFBTheme.colors.border,
                        RoundedCornerShape(BFBTheme.radius.medium)
                    )
                    .background(BFBTheme.colors.background, RoundedCornerShape(BFBTheme.radius.medium))
            ) {
                // A card is highlighted when its index equals selection; -1 matches no card.
                itemsIndexed(cards) { index, card ->
                    SelectionCard(
                        data = card,
                        selected = index == selection,
                        onSelectionChanged = { onItemSelected(index) }
                    )
                }
                // These cards follow the main ones, are never shown selected and ignore taps.
                items(otherCards) { card ->
                    SelectionCard(data = card, selected = false, onSelectionChanged = {})
                }
            }
        }
        bottomContent?.invoke()
    }
}

/*
 * Previews a multi-selection bottom sheet over a searchable list of seven sample entries, with one
 * entry selected at the start. Remembered state holds the query, the filtered list, the selected
 * items, and the selected indices counted within the filtered list. A launched effect seeds that
 * state, and the query callback re-filters the list and recomputes the indices. The check callback
 * updates items and indices together, and confirming restores the default selection.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.display.MultiSelectionList
import com.webank.design_system.foundation.BFBTheme

@Composable
@PreviewSizeBFBApp
fun MultiSelectionListBottomSheetContainerPreview() {
    Box(
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        contentAlignment = Alignment.Center,
    ) {

        val countries = listOf<CountriesBottom>(
            CountriesBottom(name = "Petra", 1,"\uD83C\uDDEF\uD83C\uDDF4"), //Jordania
            CountriesBottom(name = "Great Wall", 2,"\uD83C\uDDE8\uD83C\uDDF3"), //China
            CountriesBottom(name = "Chichén Itzá", 3,"\uD83C\uDDF2\uD83C\uDDFD"), //Mexico
            CountriesBottom(name = "Machu Picchu", 4,"\uD83C\uDDF5\uD83C\uDDEA"), //Perú
            CountriesBottom(name = "Christ the Redeemer", 5,"\uD83C\uDDE7\uD83C\uDDF7"), //Brazil
            CountriesBottom(name = "Colosseum", 6,"\uD83C\uDDEE\uD83C\uDDF9"), //Italy
            CountriesBottom(name = "Taj Mahal", 7,"\uD83C\uDDEE\uD83C\uDDF3"), //India
        )

        // Receives the current selection whenever an item is checked or unchecked
        val selectedCountries = mutableListOf<CountriesBottom>()

        // Matches by a case-insensitive substring of the name, so "ma" keeps "Machu Picchu" and
        // "Taj Mahal". It is never null here, so the check in the query callback always passes.
        val searchFilter: ((String, CountriesBottom) -> Boolean)? = { query: String, country: CountriesBottom ->
            country.name.contains(query, ignoreCase = true)
        }

        // Index 3 of countries is "Machu Picchu", so that entry starts checked.
        val defaultSelectedIndices = listOf(3)

        val onConfirmed: () -> Unit = {}

        val searchHint = stringResource(R.string.multi_selection_list_bottom_sheet_container_search_placeholder)

        var searchQuery by remember { mutableStateOf("") }
        var selectedItems by remember { mutableStateOf(emptyList<CountriesBottom>()) }
        var selectedIndices by remember { mutableStateOf(emptyList<Int>()) }
        var filteredItems by remember { mutableStateOf(emptyList<CountriesBottom>()) }

        // Starts at 4 and drops by one for each selected item missing from the visible indices.
        // After seeding it is 4 - (1 - 1) = 4. Searching "Petra" hides the selected entry, giving
        // 4 - (1 - 0) = 3.
        val remainingSelections = 4 - (selectedItems.size - selectedIndices.size)

        // Runs once on first composition to fill the state. Until it runs, filteredItems is empty
        // and no rows show.
        LaunchedEffect(countries, defaultSelectedIndices, "") {
            selectedIndices = defaultSelectedIndices
            selectedItems = defaultSelectedIndices.map { countries[it] }
            searchQuery = ""
            filteredItems = countries
        }
        // Confirm repeats the seeding reset, discarding the user's picks, then calls the empty
        // onConfirmed.
        TitleBottomSheetContainer(
            title = "Group D",
            onConfirm = {
                selectedIndices = defaultSelectedIndices
                selectedItems = defaultSelectedIndices.map { countries[it] }
                searchQuery = ""
                filteredItems = countries
                onConfirmed()
            }){

            MultiSelectionList(
                searchQuery = searchQuery,
                onQueryChange = { query: String ->
                    searchQuery = query
                    if (searchFilter != null) {
                        // Uses searchQuery, which was just set to query, so both hold the same
                        // text.
                        val filtered = countries.filter { searchFilter(searchQuery, it) }
                        // Indices are relative to the filtered list
                        val indices = mutableListOf<Int>()
                        // With "Machu Picchu" selected and the query "ma", the filtered list is
                        // [Machu Picchu, Taj Mahal] and the indices become [0].
                        filtered.forEachIndexed { index, country ->
                            if (selectedItems.contains(country)) {
                                indices.add(index)
                            }
                        }
                        selectedIndices = indices.toList()
                        filteredItems = filtered
                    }
                },
                searchHint = searchHint,
                items = filteredItems,
                selectedIndices = selectedIndices,
                selectedItems = selectedItems,
                remainingSelections = remainingSelections,
                onItemCheckedChange = { index: Int, isChecked: Boolean ->
                    val item: CountriesBottom? = filteredItems[index]
                    if (item != null) {
                        // Works on copies, so each state write holds a new list.
                        val updatedItems = selectedItems.toMutableList()
                        val updatedIndices = selectedIndices.toMutableList()
                        if (isChecked) {
                            // The contains guard keeps an item from being added twice, and the
                            // item and its index are added as a pair.
                            if (!updatedItems.contains(item)) {
                                updatedItems.add(item)
                                updatedIndices.add(index)
                            }
                        } else {
                            updatedItems.remove(item)
                            // On a MutableList<Int>, remove takes the value index, not a position,
                            // so it drops that index number wherever it sits.
                            updatedIndices.remove(index)
                        }
                        selectedIndices = updatedIndices.toList()
                        selectedItems = updatedItems.toList()
                        // selectedCountries is not remembered, so it is rebuilt empty on each
                        // recomposition and writing to it does not trigger one.
                        selectedCountries.clear()
                        selectedCountries.addAll(updatedItems)
                    }
                },
            )
        }

    }
}

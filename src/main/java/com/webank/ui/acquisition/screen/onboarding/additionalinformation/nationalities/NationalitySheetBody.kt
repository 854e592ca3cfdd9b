/*
 * Renders the nationality picker body: an optional search bar, then a list of country cards built
 * from countriesState. The search bar's footer, NationalitySearchChange, is handed the same
 * countriesState, selectedIndices and selectedCountries objects that the list reads, so the two
 * parts share state through those MutableState instances. Each row is drawn by
 * NationalityItemContent, which gets the displayed countries, the suggestion cards, the selected
 * cards, maxSelected and the selection callbacks. The optional header is invoked last.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * The MutableState parameters are shared with the caller, so values written through them elsewhere
 * appear here on the next recomposition.
 */
class NationalitySheetBody(
    private val searchText: MutableState<String>,
    private val searchIconRes: Int,
    val searchPlaceholder: String,
    val header: (@Composable () -> Unit)?,
    val searchMatcher: (String, Country) -> Boolean,
    val allCountries: List<Country>,
    private val selectedIndices: MutableState<List<Int>>,
    private val countriesState: MutableState<List<Country>>,
    private val selectedCountries: MutableState<List<Country>>,
    private val suggestions: List<Country>,
    private val maxSelected: Int,
    private val onSelectionChanged: (List<Country>) -> Unit,
    private val selectionState: MutableState<List<Country>>
) {
    // The nationality sheet always shows its search bar
    val showSearch = true

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column {
            if (showSearch) {
                SearchBar(
                    value = searchText,
                    iconRes = searchIconRes,
                    modifier = Modifier.padding(top = BFBTheme.dimens.contentPadding),
                    hint = searchPlaceholder,
                    footer = NationalitySearchChange(
                        searchText,
                        searchMatcher,
                        allCountries,
                        selectedIndices,
                        countriesState,
                        selectedCountries
                    )
                )
            }
            // weight(1f) gives this box the Column height left over after the search bar, so the
            // list fills the rest of the sheet.
            Box(
                modifier = Modifier.weight(1.0f, true),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                // Reading these .value properties during composition makes this scope recompose
                // whenever countriesState or selectedIndices is replaced.
                val countries = countriesState.value
                val indices = selectedIndices.value
                // Cards for the displayed countries are rebuilt only when the countries key
                // changes; a list equal to the previous one reuses the old cards.
                val cards2 = remember(countries) {
                    countries.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.flagIconSize)) },
                            label = country.country
                        )
                    }
                }
                // Suggestion cards depend only on the constructor's suggestions list, so they are
                // built once and reused on later recompositions.
                val cards = remember(suggestions) {
                    suggestions.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.flagIconSize)) },
                            label = country.country
                        )
                    }
                }
                // Out-of-range indices are dropped, so indices [0, 5] with three displayed cards
                // select only card 0; the list is rebuilt when indices change.
                val selected = remember(indices) {
                    mutableStateListOf(
                        *indices.filter { it >= 0 && it < cards2.size }.map { cards2[it] }
                            .toTypedArray()
                    )
                }

                LazyColumn(
                    Modifier.padding(top = BFBTheme.dimens.contentPadding)
                        .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.container))
                        .border(BFBTheme.borders.width, BFBTheme.colors.outline, RoundedCornerShape(BFBTheme.radius.list))
                        .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.list))
                ) {
                    // One row per displayed country; the item key and content type are both
                    // computed from cards2, the key also with NationalityHeader.
                    items(
                        count = cards2.size,
                        key = NationalityItemKey(cards2, NationalityHeader),
                        contentType = NationalityItemType(cards2)
                    ) { index: Int ->
                        NationalityItemContent(
                            cards2,
                            indices,
                            cards,
                            selected,
                            maxSelected,
                            countries,
                            selectedCountries,
                            selectedIndices,
                            onSelectionChanged,
                            selectionState,
                            index
                        )
                    }
                }
            }
        }
        // The header is called after the Column, so it is emitted after it in the caller's layout
        // rather than inside the column.
        header?.invoke()
    }
}

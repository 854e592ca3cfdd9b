/*
 * Builds the body of a postal country selection sheet as a lambda that must run inside a
 * ColumnScope, laying out an optional search bar, a weighted box holding a lazy list of country
 * cards, and an optional footer. The caller's MutableState holders for the query, filtered list,
 * selected item and selected index are passed on to the search and click handlers. The same
 * holders are read inside the box, so changes the handlers write to them recompose the list. Card
 * data is memoised from both the filtered list and the full list and handed to the list content
 * together.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import kotlin.jvm.internal.Ref

/**
 * Content of the postal country selection sheet: an optional search bar, the selectable
 * country list and an optional footer.
 */
private fun selectPostalCountrySheetBody(
    query: MutableState<String>,
    searchLabelRes: Int,
    searchHint: String,
    items: List<Country>,
    filteredItems: MutableState<List<Country>>,
    currentSelectedItem: MutableState<Country?>,
    selectedIndex: MutableState<Int>,
    originalItems: List<Country>,
    onSelect: (Country) -> Unit,
    values: List<Country>,
    onDismiss: () -> Unit,
    showSearch: Boolean = false,
    footerContent: (@Composable () -> Unit)? = null,
    matches: ((Country, String) -> Boolean)? = null,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The search bar appears only when showSearch is true, and it defaults to false. The
        // matches predicate may be null and is passed through unchanged.
        if (showSearch) {
            SearchBar(
                query,
                searchLabelRes,
                Modifier.padding(top = BFBTheme.spacing.searchTop),
                placeholder = searchHint,
                onTextChange = SelectPostalCountrySearchHandler(
                    query = query,
                    matches = matches,
                    items = items,
                    filteredItems = filteredItems,
                    currentSelectedItem = currentSelectedItem,
                    selectedIndex = selectedIndex,
                )
            )
        }
        // weight(1f) gives the box all the height left after the search bar and footer, so a long
        // list scrolls instead of pushing the footer off screen.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Reading value here subscribes this block to the filtered list and selected index, so
            // updates from either handler recompose the cards.
            val filteredSeat = filteredItems.value
            val currentIndex = selectedIndex.value
            // Shared with the list content and the click handler, which update it on selection
            val selectedIdx = Ref.IntRef()
            // A new IntRef is created on every composition and seeded from selectedIndex, because
            // remember keyed on currentIndex simply returns currentIndex. The lasting selection is
            // therefore held in selectedIndex, not in this ref.
            selectedIdx.element = remember(currentIndex) { currentIndex }
            // The cards are rebuilt only when the filteredSeat instance changes. For example, a
            // filter leaving three countries yields three cards in the same order, so card n
            // corresponds to filteredSeat[n].
            val cardDataList = remember(filteredSeat) {
                filteredSeat.map { country ->
                    SelectionCardViewData(
                        leadingIcon = {
                            SelectPostalCountryLeadingIcon(country = country)
                        },
                        label = country.country,
                    )
                }
            }
            // The cards for the full, unfiltered list are rebuilt only when originalItems changes,
            // and the list content receives them alongside the filtered cards.
            val originalCardDataList = remember(originalItems) {
                originalItems.map { country ->
                    SelectionCardViewData(
                        leadingIcon = {
                            SelectPostalCountryLeadingIcon(country = country)
                        },
                        label = country.country,
                    )
                }
            }
            // Modifiers apply in order: a surface background with the container radius, then an
            // outline border and a second surface background, both with the list radius.
            LazyColumn(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.listTop)
                    .background(
                        BFBTheme.colors.surface,
                        RoundedCornerShape(BFBTheme.radius.container),
                    )
                    .border(
                        BFBTheme.borders.width,
                        BFBTheme.colors.outline,
                        RoundedCornerShape(BFBTheme.radius.list),
                    )
                    .background(
                        BFBTheme.colors.surface,
                        RoundedCornerShape(BFBTheme.radius.list),
                    ),
                content = SelectPostalCountryListContent(
                    cardDataList = cardDataList,
                    selectedIdx = selectedIdx,
                    originalCardDataList = originalCardDataList,
                    onItemClick = SelectPostalCountryItemClickHandler(
                        selectedIdx = selectedIdx,
                        selectedIndex = selectedIndex,
                        currentSelectedItem = currentSelectedItem,
                        originalItems = items,
                        onSelect = onSelect,
                        values = values,
                        onDismiss = onDismiss,
                    ),
                    filteredSeat = filteredSeat
                )
            )
        }
        // The footer, when given, is drawn last, below the weighted list box. A null footer adds
        // nothing.
        footerContent?.invoke()
    }
}

/*
 * Supplies a column body that lists countries as selection cards, labelled by nationality on the
 * SheetNationality screen and by country name on any other screen. A caller invokes an instance
 * like a function with a ColumnScope. The constructor carries mutable states that the caller also
 * holds: filteredState decides which rows appear, and a tap writes the chosen index and Country
 * back into selectedIndexState and selectedState. Cards built from selectedCountries follow the
 * filtered rows, and a tap on them only calls onDismiss. A search bar above the list and a footer
 * below it appear only when their fields are set.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * Implementing the composable function type lets an instance be passed wherever ColumnScope
 * content is expected. The state holders belong to the caller, and this class only reads and
 * writes their values.
 */
class EditableDataReviewColumnContent(
    val queryState: MutableState<String>,
    val resId: Int,
    val hint: String,
    val list: List<Country>,
    val filteredState: MutableState<List<Country>>,
    val selectedState: MutableState<Country?>,
    val selectedIndexState: MutableState<Int>,
    val selectedCountries: List<Country>,
    val screen: EditBottomSheetScreen,
    val viewModel: DataReviewViewModel,
    val selectedValuesState: MutableState<Any?>,
    val detailScreen: EditBottomSheetScreen,
    val onDismiss: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    val showSearchBar: Boolean = false
    val footer: (@Composable () -> Unit)? = null
    val filter: ((String, String) -> Boolean)? = null

    @Composable
    override fun invoke(scopeColumn: ColumnScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // When shown, the search bar and its icon handler receive the same query, list and
            // state holders that the list below reads.
            if (showSearchBar) {
                SearchBar(
                    query = queryState,
                    resId = resId,
                    modifier = Modifier.padding(top = BFBTheme.spacing.searchBarTop),
                    placeholder = hint,
                    onIconClick = createSearchHandler(
                        bankQuery = queryState,
                        filterBank = filter,
                        items = list,
                        filteredState = filteredState,
                        selectedInstitutionState = selectedState,
                        selectedItemIndex = selectedIndexState
                    )
                )
            }
            // weight(1f) gives the box whatever column height the search bar leaves, so the lazy
            // list is measured within a bounded height.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                val paddingModifier = Modifier.padding(top = BFBTheme.spacing.listTop)
                val containerModifier = paddingModifier
                    .background(
                        color = BFBTheme.colors.background(),
                        shape = RoundedCornerShape(CornerSize(BFBTheme.radius.container))
                    )

                // Reading both values here subscribes this composition to them, so a new filter
                // result or a new index from the caller redraws the list.
                val filteredList = filteredState.value
                val selectedIndex = selectedIndexState.value

                // Local copy of the selected index, reset whenever the state's value changes
                var currentIndex = remember(selectedIndex) { selectedIndex }

                // Cards are rebuilt only when filteredState holds a different list instance. Until
                // then the cached labels are reused.
                val listItems = remember(filteredList) {
                    filteredList.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { CountryLeadingIcon(country) },
                            label = if (screen == EditBottomSheetScreen.SheetNationality) country.nationality
                                    else country.country
                        )
                    }
                }

                // Applies the same label rule to selectedCountries and caches the result on that
                // list.
                val selectedListStates = remember(selectedCountries) {
                    selectedCountries.map { country ->
                        SelectionCardViewData(
                            leadingIcon = { CountryLeadingIcon(country) },
                            label = if (screen == EditBottomSheetScreen.SheetNationality) country.nationality
                                    else country.country
                        )
                    }
                }

                // Stacks on containerModifier: top padding, an outer background with the container
                // radius, then a border and an inner background with the content radius.
                val primaryModifier = containerModifier
                    .border(
                        width = BFBTheme.borders.width,
                        color = BFBTheme.colors.border(),
                        shape = RoundedCornerShape(CornerSize(BFBTheme.radius.content))
                    )
                    .background(
                        color = BFBTheme.colors.background(),
                        shape = RoundedCornerShape(CornerSize(BFBTheme.radius.content))
                    )

                // Records a tap in three places: the local currentIndex for the highlight, the
                // shared index, and the Country at that index. getOrNull yields null when the
                // index falls outside filteredList, for example index 5 in a list of five. Writing
                // selectedIndexState triggers recomposition, and remember then re-seeds
                // currentIndex from the new value.
                val onClickLambda = { index: Int ->
                    currentIndex = index
                    selectedIndexState.value = index
                    selectedState.value = filteredList.getOrNull(index)
                    Unit
                }

                // Filtered rows come first, with indices 0 to n-1 compared against currentIndex.
                // With currentIndex 2, only the third card is shown as selected; with -1, none is.
                // Rows from selectedCountries follow, are never shown as selected, and any tap on
                // them calls onDismiss without touching the selection states.
                LazyColumn(
                    modifier = primaryModifier,
                    content = {
                        itemsIndexed(listItems) { index, data ->
                            SelectionCard(
                                data = data,
                                selected = index == currentIndex,
                                onSelectionChanged = { onClickLambda(index) },
                                tail = null,
                            )
                        }

                        items(selectedListStates) { data ->
                            SelectionCard(
                                data = data,
                                selected = false,
                                onSelectionChanged = onDismiss,
                                tail = null
                            )
                        }
                    }
                )
            }
        }
        // When set, the footer is drawn after the inner column, in the caller's scope below the
        // weighted list.
        footer?.invoke()
    }
}

/*
 * Shows a searchable, scrollable list of countries where each row is a radio-style card with a
 * flag, and reports selection changes to the caller. The search box refilters a remembered copy of
 * the countries and jumps back to the top, and the list renders that copy with a divider between
 * rows. Selection is rebuilt from the caller's list on each composition and changed in place when
 * a card is toggled. The result is pushed back through two optional callbacks, while a shared
 * enabled flag disables the cards once a maximum count is reached.
 */
package com.webank.ui.acquisition.component

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor11
import com.webank.common_ui_compose.theme.paletteColor13
import com.webank.common_ui_compose.ui.component.RadioCardButtonColumn
import com.webank.common_ui_compose.ui.component.SearchView
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import kotlinx.coroutines.launch

/**
 * A maxSelection of 1 makes each pick replace the previous one, null means no limit, and any other
 * value caps how many cards can be checked at once. Changes made to the local selection are
 * replaced by selectedItemsList whenever CountryPicker itself recomposes, so the caller is
 * expected to keep that list current.
 */
@SuppressLint("UnrememberedMutableState")
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
fun CountryPicker(
    modifier: Modifier = Modifier,
    countries: List<Country>,
    displayField: DisplayCountryField = DisplayCountryField.CountryName,
    maxSelection: Int? = null,
    onCountrySelected: ((Country, Boolean) -> Unit)? = null,
    selectedItemsList: List<Country>,
    onSelectionChanged: ((selectedCountries: List<Country>, disableSelectionWhenMaxReached: Boolean) -> Unit)? = null
) {
    val listState = rememberLazyListState()

    // Every card uses this as its enabled state. With maxSelection of 1 nothing here sets it to
    // false, so single-choice cards stay enabled.
    val canSelectMore = remember { mutableStateOf(true) }
    val searchText = remember { mutableStateOf("") }

    // Remembered once from the initial countries, and only the search callback replaces its
    // contents afterwards.
    val countriesListState = remember { mutableStateListOf(*countries.toTypedArray()) }
    // Rebuilt from the caller's list on every composition
    val selectedItems = mutableStateListOf(*selectedItemsList.toTypedArray())

    val scope = rememberCoroutineScope()

    // Derived from the caller's list. For example, maxSelection 3 with 3 countries selected gives
    // false, and with 2 selected gives true.
    if (maxSelection != 1) {
        canSelectMore.value = maxSelection == null || selectedItemsList.size < maxSelection
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = BFBTheme.dimens.dimension),
            placeholder = stringResource(R.string.common_search_placeholder),
            query = searchText,
            onQueryChanged = {
                searchText.value = it
                if (it.isBlank()) {
                    // A blank or whitespace-only query restores every country in its original
                    // order.
                    countriesListState.clear()
                    countriesListState.addAll(countries)
                } else {
                    countriesListState.clear()
                    countriesListState.addAll(
                        countries.filter { country ->
                            if (displayField == DisplayCountryField.CountryName) {
                                // Case-insensitive substring match on the country name, or on the
                                // nationality for any other display field.
                                country.country.contains(it, true)
                            } else {
                                country.nationality.contains(it, true)
                            }
                        }
                    )
                }
                scope.launch {
                    // scrollToItem is a suspend call, so it runs in the composition's coroutine
                    // scope after the list contents have been replaced.
                    listState.scrollToItem(0)
                }
            }
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = paletteColor13,
                    shape = RoundedCornerShape(BFBTheme.dimens.dimension)
                ),
            state = listState
        ) {
            // Keys come from the country code, so codes must be unique within the list, because
            // Compose rejects duplicate keys in a lazy list.
            itemsIndexed(
                countriesListState,
                key = { _, country -> country.countryCode.toString() }
            ) { index, item ->
                val checkedValue = mutableStateOf(
                    selectedItems.contains(item)
                )
                // Each card gets a fresh checked state built from whether the item is currently in
                // selectedItems.
                RadioCardButtonColumn(
                    label = item.displayText(displayField),
                    onSelectionChanged = {
                        if (it) {
                            // Single-choice mode, where the new pick clears whatever was selected
                            // before.
                            if (maxSelection == 1) {
                                selectedItems.clear()
                                selectedItems.add(item)
                            } else if (maxSelection == null || selectedItems.size < maxSelection) {
                                // Appends after the items already selected.
                                selectedItems.add(item)
                            }
                        } else {
                            // Unchecking removes the item, and this does nothing if the item is
                            // not in the list.
                            selectedItems.remove(item)
                        }
                        onCountrySelected?.invoke(item, it)
                        onSelectionChanged?.invoke(selectedItems, false)
                        if ((maxSelection != 1)) {
                            // For example, with maxSelection 2, the second pick makes the size 2,
                            // so the flag turns false and every card receives a disabled isEnabled
                            // state.
                            canSelectMore.value =
                                !((maxSelection != null && selectedItems.size >= maxSelection))
                        }
                    },
                    isSelected = checkedValue,
                    leadingIcon = {
                        FlagIcon(
                            modifier = Modifier
                                .padding(horizontal = BFBTheme.dimens.dimension)
                                .size(24.dp),
                            flag = item.flag
                        )
                    },
                    isEnabled = canSelectMore,
                    onClick = {
                        onSelectionChanged?.invoke(selectedItems, !canSelectMore.value)
                    }
                )
                // Dividers go only between rows, so the last row of the filtered list has none.
                if (index != countriesListState.lastIndex) {
                    Divider(modifier = Modifier.fillMaxWidth(), color = paletteColor11)
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun SamplePreviewList() {
    // Collects the toggles reported through onCountrySelected, while the picker itself takes its
    // selection from selectedItemsList.
    val selected: MutableList<Country> = remember { mutableStateListOf() }

    Box(modifier = Modifier.padding(16.dp)) {
        // No maxSelection is given, so any number of the three countries can be checked, with
        // Spain shown as selected at the start.
        CountryPicker(
            countries = listOf(Country.FRANCE, Country.ITALY, Country.SPAIN),
            selectedItemsList = mutableListOf(Country.SPAIN),
            onCountrySelected = { country, isSelected ->
                if (isSelected) {
                    selected.add(country)
                } else {
                    selected.remove(country)
                }
            }
        )
    }
}

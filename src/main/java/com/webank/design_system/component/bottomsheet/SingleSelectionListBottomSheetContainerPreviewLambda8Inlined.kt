/*
 * Renders the sheet content: a search bar that filters a country list, with a lazily built list of
 * single-selection cards below it. Each keystroke passes the full countries list to onQueryChange,
 * stores what it returns and then finds the selected country again, so the highlight follows that
 * country through filtering. Tapping a card writes two indices back: its row in the current
 * results and its position in countries. All shared state lives in the MutableState fields passed
 * in by the caller, and each write to them recomposes the rows.
 */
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.webank.design_system.component.display.Country
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme

/** Sheet content of the preview: a search bar above a single-selection list of countries. */
internal class SingleSelectionListBottomSheetContainerPreviewLambda8Inlined(
    private val searchText: MutableState<String>,
    private val maxLength: Int,
    private val hint: String,
    private val onQueryChange: (String, List<Country>) -> List<Country>,
    private val countries: List<Country>,
    private val searchResults: MutableState<List<Country>>,
    private val selectedCountryIndex: MutableState<Int>,
    private val selectedIndex: MutableState<Int>,
    private val emptyCountries: List<Country>
) {
  /**
   * Fixed at true, so the search bar is always rendered.
   */
  private val showSearch: Boolean = true
  /**
   * Fixed at null, so the trailing slot at the end of the column is never composed.
   */
  private val extraContent: (@Composable () -> Unit)? = null

  @Composable
  operator fun invoke(
    scope: ColumnScope
  ) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
      if (this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.showSearch) {
        // The query always filters the full countries list, not the previous results. The selected
        // country is then looked up in the new results: indexOf gives -1 when that country was
        // filtered out or selectedCountryIndex is out of range, and -1 matches no row. Example:
        // countries [A, B, C] with C selected (index 2) and a query that leaves [C] sets
        // selectedIndex to 0.
        SearchBar(
          textValue = this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.searchText,
          keyboardType = KeyboardType.Text,
          modifier =
            Modifier.padding(
              top =
                BFBTheme.spacing
                  .large
            ),
          placeholder = this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.hint,
          onValueChange = { query: String ->
            this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.searchText.value = query
            this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.searchResults.value =
              this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.onQueryChange.invoke(
                query,
                this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.countries
              )
            this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.selectedIndex.value =
              this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.searchResults.value.indexOf(
                this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.countries.getOrNull(
                  this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.selectedCountryIndex.value
                )
              )
          }
        )
      }
      // The weight gives the list whatever height is left beside the search bar and the trailing
      // slot.
      Box(modifier = Modifier.weight(1f, fill = true)) {
        val listModifier =
          Modifier.padding(top = BFBTheme.spacing.medium)
            .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.large))
        val results =
          this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.searchResults.value
        val selectedIndexValue =
          this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.selectedIndex.value
        // This value is set again from selectedIndex whenever selectedIndex changes. The click
        // handler also writes selectedIndex, so the next recomposition reads the tapped row from
        // state.
        var currentIndex = remember(selectedIndexValue) { selectedIndexValue }
        val viewData =
          remember(results) {
            results.map {
              country: Country ->
              SelectionCardViewData(
                leadingIcon = {},
                prefix = country.prefix,
                label = country.name
              )
            }
          }
        // A card is disabled when its prefix and label match an entry built from emptyCountries.
        val disabledViewData =
          remember(this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.emptyCountries) {
            // Keyed on the emptyCountries list, so this is computed once for a given list.
            this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.emptyCountries.map {
              country: Country ->
              SelectionCardViewData(
                leadingIcon = {},
                prefix = country.prefix,
                label = country.name
              )
            }
          }
        // index is the row in the filtered results, while selectedCountryIndex is found by
        // equality in the full list. Example: with results [C] from countries [A, B, C], tapping
        // row 0 stores 0 and 2. The checked flag is ignored, so tapping a selected card leaves it
        // selected.
        val selectionClickHandler: (Int, Boolean, Country) -> Unit =
          { index, _, item ->
            currentIndex = index
            this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.selectedIndex.value = index
            this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.selectedCountryIndex.value =
              this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.countries.indexOf(item)
          }
        LazyColumn(
          modifier =
            listModifier
              .border(
                BFBTheme.borders.thin,
                BFBTheme.colors.border,
                RoundedCornerShape(BFBTheme.radius.medium)
              )
              .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.medium))
        ) {
          // Keys are row positions, so after a new search a row keeps its key if its position is
          // unchanged, even when it shows a different country.
          itemsIndexed(
            items = viewData,
            key = { index, _ -> index }
          ) { index, data ->
            SelectionCard(
              data = data,
              onSelectionChanged = { checked: Boolean ->
                selectionClickHandler.invoke(index, checked, results[index])
              },
              selectionType = SelectionType.SINGLE,
              selected =
              currentIndex == index,
              enabled = !disabledViewData.any {
                // Matching compares prefix and label text, not object identity, so any result with
                // both fields equal to an emptyCountries entry is disabled.
                it.prefix == data.prefix && it.label == data.label
              },
            )
          }
        }
      }
      if (this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.extraContent != null) {
        this@SingleSelectionListBottomSheetContainerPreviewLambda8Inlined.extraContent.invoke()
      }
    }
  }
}
